package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad network's interstitial, which is not rebuilt here: its ad is never ready,
 * so tryShow() is false and show(action) runs the action at once.
 */
public class NetworkInterstitial extends InterstitialHelperBase {
    private final int state;

    /** state: the InterstitialState constant that says when a shown ad's action runs. */
    public NetworkInterstitial(int state) {
        this.state = state;
    }

    @Override
    protected boolean canShow(Activity act) {
        return isReady();
    }

    @Override
    protected int getState() {
        return state;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean isLoading() {
        return false;
    }

    @Override
    protected void load() {
        Log.i("Interstitial", "no ad network: nothing to load for " + getAdId());
    }

    @Override
    protected boolean tryShow() {
        if (!isReady() && !isLoading()) {
            load();
        }
        return false;
    }
}
