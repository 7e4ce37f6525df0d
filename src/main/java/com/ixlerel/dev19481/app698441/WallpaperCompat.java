package com.ixlerel.dev19481.app698441;

import android.app.Activity;

/** WallpaperHelper under the names the gallery uses. */
public final class WallpaperCompat {

    private WallpaperCompat() {
    }

    public static boolean useSetAsChooser() {
        return WallpaperHelper.isAttachIntentPreferred();
    }

    public static boolean hasCustomHandler() {
        return WallpaperHelper.hasWallpaperFallback();
    }

    public static void openCustomHandler(Activity activity) {
        WallpaperHelper.startWallpaperFallback(activity);
    }
}
