package com.ixlerel.dev19481.app698441;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the screen's content and action bar, leads Up to the parent
 * screen, logs each showing of a screen for analytics and tells the screen when the ad service is
 * ready.
 */
public abstract class AndromoActivity extends FragmentActivity {

    /** Sets the screen's layout. */
    protected abstract void setContentView();

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean isDetailActivity();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isToolbarEnabled();

    /** The style a detail screen takes. */
    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    /** Called once the ad service is ready; a screen loads its banner again here. */
    public void onDelayedAdLoad() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isDetailActivity()) {
            setTheme(getDetailOverridesResId());
        }
        super.onCreate(savedInstanceState);
        setContentView();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (isToolbarEnabled()) {
                actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
            } else {
                actionBar.hide();
            }
        }
        AdBanner.whenReady(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    onDelayedAdLoad();
                }
            }
        });
    }

    protected void setToolbarTitle(int titleId) {
        setTitle(titleId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics is a service that is not rebuilt here: the log stands in for it.
        Log.i("Analytics", "screen " + getActivityTitleForAnalytics() + " (" + getActivityTypeForAnalytics() + ")");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityLauncher.interstitial.onHostPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLauncher.interstitial.onHostDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            Intent intent = new Intent(this, ReachabilityHelper.parentOf(this));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
