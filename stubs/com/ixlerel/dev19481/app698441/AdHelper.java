package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixlerel.dev19481.app698441.ads.AdUnits;

/** Stand-in for the ad service's helper: showAd is AdBanner.load under another name. */
public final class AdHelper {
    private AdHelper() {
    }

    public static void showAd(Activity activity, LinearLayout layout, AdUnits unit) {
        AdBanner.load(activity, layout, unit);
    }
}
