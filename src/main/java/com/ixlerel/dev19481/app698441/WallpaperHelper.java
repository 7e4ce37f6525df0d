package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.Intent;

/**
 * How a photo becomes the wallpaper: through the "set as" chooser, and where no app takes it,
 * through the system's wallpaper picker.
 */
public final class WallpaperHelper {

    private WallpaperHelper() {
    }

    public static boolean isAttachIntentPreferred() {
        return true;
    }

    public static boolean hasWallpaperFallback() {
        return new Intent(Intent.ACTION_SET_WALLPAPER)
                .resolveActivity(AndromoApplication.getInstance().getPackageManager()) != null;
    }

    public static void startWallpaperFallback(Activity activity) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }
}
