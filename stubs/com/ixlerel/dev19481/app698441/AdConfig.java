package com.ixlerel.dev19481.app698441;

/** Stand-in for the ad service's settings: its ad units are those of ads.AdUnits. */
public final class AdConfig {
    private AdConfig() {
    }

    public static final class AdUnits {
        public static final com.ixlerel.dev19481.app698441.ads.AdUnits CONTENT =
                com.ixlerel.dev19481.app698441.ads.AdUnits.CONTENT;

        private AdUnits() {
        }
    }
}
