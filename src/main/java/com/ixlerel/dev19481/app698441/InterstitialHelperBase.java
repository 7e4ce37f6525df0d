/*
 * Base for interstitial ad helpers: subclasses report a state, readiness and how to show, and
 * show() runs a caller's action before showing, after showing, on host pause or on host destroy
 * according to that state. The pending action is held until one of those points runs it once and
 * clears it. Static fields hold shared audio state updated by a nested broadcast receiver.
 */
package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public abstract class InterstitialHelperBase {

    /**
     * Only the latest action given to show is kept; it runs at most once, then is cleared.
     */
    private Runnable pendingAction;
    boolean adsEnabled = true;
    static boolean resumePending;
    static AudioServiceReceiver audioServiceReceiver;
    static Context context;
    static LocalBroadcastManager localBroadcastManager;
    static AudioItem currentItem;

    /**
     * @return the result of tryShow()
     */
    public final boolean show(Runnable action) {
        pendingAction = action;
        // With RUN_BEFORE_SHOW the action runs before the ad is attempted, so the later check
        // finds nothing left to run.
        if (getState() == InterstitialState.RUN_BEFORE_SHOW) {
            runPendingAction();
            AdBanner.refresh();
        }
        boolean shown = tryShow();
        // If tryShow fails the action runs at once whatever the state; on success, pause and
        // destroy states leave it for onHostPause or onHostDestroy.
        if (!shown || getState() == InterstitialState.RUN_AFTER_SHOW) {
            runPendingAction();
            AdBanner.refresh();
        }
        return shown;
    }

    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Hook for the host's pause; the banner is refreshed whatever the state.
     */
    protected final void onHostPause() {
        if (getState() == InterstitialState.RUN_ON_PAUSE) {
            runPendingAction();
        }
        AdBanner.refresh();
    }

    protected final void onHostDestroy() {
        if (getState() == InterstitialState.RUN_ON_DESTROY) {
            runPendingAction();
        }
        AdBanner.refresh();
    }

    public String getAdId() {
        return "developer_forgot_about_this_one";
    }

    protected abstract boolean canShow(Activity act);

    protected abstract int getState();  // one of the InterstitialState constants

    protected abstract boolean isReady();

    protected abstract boolean isLoading();

    protected abstract void load();

    protected abstract boolean tryShow();

    protected void onClose() {
    }

    protected void onActivityResumed(Activity activity) {
    }

    protected void onActivityPaused(Activity activity) {
    }

    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                AudioService.State status = AudioService.State.valueOf(
                        intent.getStringExtra(""));
                switch (status) {
                    case Playing:
                        break;
                    case Paused:
                        if (resumePending) {
                            currentItem = intent.getParcelableExtra("");
                            resumePending = false;
                        }
                        break;
                    case Preparing:
                        break;
                    case Stopped:
                        break;
                }
            }
        }
    }
}
