/*
 * Holds one shared cache, rebuilt whenever a different application context asks for it. load
 * answers from an LruCache or queues a decode on a single background thread. That thread posts to
 * the main thread, which stores the drawable and calls the callback. decode is also used by
 * ViewerHelper for full-size photos.
 */
package com.ixlerel.dev19481.app698441;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The gallery's thumbnails: decoded from the assets off the main thread, scaled down to about the
 * cell size, and kept in memory.
 */
public final class ThumbnailCache {

    private static ThumbnailCache instance;

    private final Context context;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * The budget is an eighth of the VM's maximum heap in bytes, and sizeOf counts each bitmap's
     * bytes, so a 200×200 ARGB_8888 thumbnail uses 160000 of it.
     */
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    return value.getBitmap().getByteCount();
                }
            };

    private ThumbnailCache(Context context) {
        this.context = context;
    }

    public static synchronized ThumbnailCache getInstance(Context context) {
        // Called with a different application context, this replaces the old instance and drops
        // its cache.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ThumbnailCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail, or null after starting to decode it; the callback gets it once
     * it is decoded.
     */
    public BitmapDrawable load(final String assetPath, final ThumbnailCallback callback) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        // The size is read here, on the caller's thread, so the queued task doesn't touch the
        // view's layout params.
        final int size = callback.getSize();
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(context.getAssets(), assetPath, size);
                // An unreadable asset gives no callback and caches nothing, so a later load for it
                // tries again.
                if (bitmap == null) {
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(assetPath, drawable);
                        callback.onLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }

    /** Decodes an asset halved as often as both sides stay at least size; null if unreadable. */
    static Bitmap decode(AssetManager assets, String assetPath, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The first pass reads only the dimensions; the stream is opened again for the real
            // decode because the first one is used up.
            options.inJustDecodeBounds = true;
            try (InputStream in = assets.open(assetPath)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: a 1600×1200 asset with size 300 goes 1 → 2 → 4 and stops there (1600/8 is
            // 200, below 300), so it decodes at 400×300. A size of 0 or less skips the loop and
            // decodes at full size.
            while (size > 0 && options.outWidth / (options.inSampleSize * 2) >= size
                    && options.outHeight / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = assets.open(assetPath)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
