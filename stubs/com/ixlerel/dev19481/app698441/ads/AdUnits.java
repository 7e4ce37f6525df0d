package com.ixlerel.dev19481.app698441.ads;

/** Stand-in for the ad service's ad units: the banner under a screen's content. */
public enum AdUnits {
    CONTENT
}
