package com.ixlerel.dev19481.app698441;

import android.app.WallpaperManager;

/** What the device allows the app to do. */
public final class AppFeatures {

    private AppFeatures() {
    }

    /** True where the device cannot set a wallpaper, as WallpaperManager tells. */
    public static boolean isWallpaperDisabled() {
        WallpaperManager manager = WallpaperManager.getInstance(AndromoApplication.getInstance());
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }
}
