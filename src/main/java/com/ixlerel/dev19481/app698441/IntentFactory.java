package com.ixlerel.dev19481.app698441;

import android.net.Uri;

/** Prepares the links that a page hands to other apps. */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** The uri with its scheme in lower case, as intent filters match it; code is the caller's tag. */
    public static Uri prepareUri(Uri uri, int code) {
        return uri.normalizeScheme();
    }

    /** A link for the browser: one without a scheme is taken as http. */
    public static Uri prepareExternalUri(Uri uri) {
        return uri.getScheme() == null ? Uri.parse("http://" + uri) : uri.normalizeScheme();
    }
}
