package com.ixlerel.dev19481.app698441;

/** When the action handed to an interstitial's show() runs. */
public final class InterstitialState {
    /** Before the ad is shown. */
    public static final int RUN_BEFORE_SHOW = 0;
    /** Right after the ad is shown. */
    public static final int RUN_AFTER_SHOW = 1;
    /** When the host screen pauses. */
    public static final int RUN_ON_PAUSE = 2;
    /** When the host screen is destroyed. */
    public static final int RUN_ON_DESTROY = 3;

    private InterstitialState() {
    }
}
