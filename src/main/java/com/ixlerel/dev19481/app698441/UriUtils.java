package com.ixlerel.dev19481.app698441;

import android.net.Uri;

/** Reads the links that a page follows. */
public final class UriUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private UriUtils() {
    }

    /** An app link names a screen of this app: andromo://CLASS. */
    public static boolean isAppUri(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /** The link as a person reads it, with its escapes decoded. */
    public static String getDisplayUrl(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /** Shows an asset page by its path within the app. */
    public static String formatDisplayUrl(String url) {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }

    /** The tel: link with its number alone, as the dialler takes it. */
    public static Uri toDialUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        int parameters = number.indexOf(';');
        return Uri.fromParts("tel", parameters < 0 ? number : number.substring(0, parameters), null);
    }

    /** Pages of the app's own (asset files and blank pages) stay in the WebView. */
    public static boolean shouldLoadInWebView(Uri uri) {
        return "file".equals(uri.getScheme()) || "about".equals(uri.getScheme());
    }
}
