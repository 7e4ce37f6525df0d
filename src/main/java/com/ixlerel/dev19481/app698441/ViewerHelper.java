/*
 * Decodes each photo synchronously through ThumbnailCache.decode and skips the cache. The target
 * is the screen's shorter side, so both sides of the photo stay at least that size after halving.
 */
package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/** Shows the viewer's photos at about the screen's size. */
public final class ViewerHelper {

    private final AssetManager assets;
    private final int screenSize;

    private ViewerHelper(Activity activity) {
        assets = activity.getAssets();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static ViewerHelper from(Activity activity) {
        return new ViewerHelper(activity);
    }

    public void show(String assetPath, ImageView view) {
        // An unreadable asset returns null, which leaves the view empty.
        view.setImageBitmap(ThumbnailCache.decode(assets, assetPath, screenSize));
    }
}
