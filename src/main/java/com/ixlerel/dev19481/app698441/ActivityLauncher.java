package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.Intent;

/** Starts screens through the app's interstitial, which decides when the launch runs. */
public final class ActivityLauncher {

    static InterstitialHelperBase interstitial = new NetworkInterstitial(InterstitialState.RUN_AFTER_SHOW);

    private ActivityLauncher() {
    }

    public static void start(final Activity activity, final Intent intent) {
        interstitial.show(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
