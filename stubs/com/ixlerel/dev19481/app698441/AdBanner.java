package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixlerel.dev19481.app698441.ads.AdUnits;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: it shows no ad and leaves the
 * banner area empty. The service counts as ready as soon as the main thread is free.
 */
public final class AdBanner {
    private static final String TAG = "AdBanner";

    private AdBanner() {
    }

    public static void load(Activity activity, LinearLayout layout) {
        load(activity, layout, AdUnits.CONTENT);
    }

    public static void load(Activity activity, LinearLayout layout, AdUnits unit) {
        if (layout != null) {
            layout.removeAllViews();
        }
        Log.i(TAG, "no " + unit + " ad on " + activity.getLocalClassName());
    }

    public static void refresh() {
        Log.i(TAG, "refresh: no ad");
    }

    /** Runs ready on the main thread once the ad service is ready. */
    public static void whenReady(Runnable ready) {
        new Handler(Looper.getMainLooper()).post(ready);
    }
}
