package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /**
     * Adds an exported photo to MediaStore. From Android 10 MediaStore takes no file path: the
     * entry is made by name and folder under Pictures, and the photo's bytes are written into it.
     */
    static Uri insertIntoMediaStore(Context context, File photo) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT < 29) {
            values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, photo.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + photo.getParentFile().getName());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = new FileInputStream(photo); OutputStream out = resolver.openOutputStream(uri)) {
            FileUtils.copy(in, out);
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
