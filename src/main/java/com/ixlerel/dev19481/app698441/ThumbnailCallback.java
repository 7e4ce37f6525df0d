package com.ixlerel.dev19481.app698441;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Puts a decoded thumbnail on its ImageView while the view still waits for that photo. */
public class ThumbnailCallback {

    private final ImageView imageView;
    private final String assetPath;

    public ThumbnailCallback(ImageView imageView, String assetPath) {
        this.imageView = imageView;
        this.assetPath = assetPath;
    }

    /** The cell size in pixels, 0 where the view has none. */
    int getSize() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        return params == null ? 0 : Math.max(params.width, params.height);
    }

    void onLoaded(BitmapDrawable drawable) {
        // A recycled view shows another photo now, and its tag names that one.
        if (assetPath.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            imageView.setTag(null);
        }
    }
}
