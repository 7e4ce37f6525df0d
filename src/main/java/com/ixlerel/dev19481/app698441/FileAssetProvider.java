/*
 * Serves files bundled in the app's assets through a read-only content provider, mapping each URI
 * path, minus its leading slash, to an asset name. Queries return a one-row cursor with name,
 * optional size, a fixed JPEG MIME type and a data column, while both open calls return the
 * asset's file descriptor. Insert, update and delete change nothing.
 */
package com.ixlerel.dev19481.app698441;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

    /**
     * Set once in onCreate; query and both open methods read assets through it.
     */
    private AssetManager assetManager;

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports JPEG, whatever asset it names.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder) {

        long fileSize = 0L;
        // A path of /img/a.jpg becomes the asset key img/a.jpg.
        final String assetKey = uri.getPath().substring(1);
        if (assetKey != null) {
            try {
                // Opening the descriptor is the only way the size is learned; any IOException
                // leaves it at zero.
                final AssetFileDescriptor fd = assetManager.openFd(assetKey);
                if (fd != null) {
                    fileSize = fd.getLength();
                    try {
                        fd.close();
                    } catch (IOException e) {
                        // the size has already been read
                    }
                }
            } catch (IOException e) {
                fileSize = 0L;
            }
        }

        // A zero size counts as unknown, so the SIZE column is left out rather than reported as
        // zero; each row below must match the column order chosen here.
        final String[] columns = fileSize == 0 ? new String[] {
                OpenableColumns.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.MediaColumns.DATA
        } : new String[] {
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.MediaColumns.DATA
        };

        MatrixCursor cursor = new MatrixCursor(columns);
        if (fileSize == 0) {
            // Name and data both use the last path segment, so /img/a.jpg gives a.jpg.
            cursor.addRow(new Object[] {
                    uri.getLastPathSegment(),
                    "image/jpeg",
                    uri.getLastPathSegment()
            });
        } else {
            cursor.addRow(new Object[] {
                    uri.getLastPathSegment(),
                    fileSize,
                    "image/jpeg",
                    uri.getLastPathSegment()
            });
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Same asset-key rule as query; an asset that cannot be opened becomes the
        // FileNotFoundException this method declares.
        final String assetKey = uri.getPath().substring(1);
        if (assetKey == null) {
            throw new FileNotFoundException(getErrorMessage(uri));
        }
        try {
            return assetManager.openFd(assetKey);
        } catch (IOException e) {
            throw new FileNotFoundException(getErrorMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        // Ignores mimeTypeFilter and opts and returns the same descriptor as openAssetFile.
        final String assetKey = uri.getPath().substring(1);
        if (assetKey == null) {
            throw new FileNotFoundException(getErrorMessage(uri));
        }
        try {
            return assetManager.openFd(assetKey);
        } catch (IOException e) {
            throw new FileNotFoundException(getErrorMessage(uri));
        }
    }

    private static String getErrorMessage(Uri uri) {
        // Formats a string resource with the URI as its argument, through the application
        // singleton.
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }
}
