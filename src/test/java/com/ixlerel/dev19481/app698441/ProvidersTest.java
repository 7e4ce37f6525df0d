/*
 * Tests the two content providers through the application's ContentResolver. The asset provider
 * maps a URI path onto an asset path. The FileProvider authority serves files under the files
 * directory.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private static final String PHOTO = "Photogallery_1587741759_0d0d9f17cb/gallery_0/sky.jpg";

    @Test
    public void fileAssetProviderDescribesAndServesPhotosAndRefusesMissingOnes() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The path after the authority is the asset path itself, so this URI reads PHOTO.
        Uri uri = Uri.parse("content://com.ixlerel.dev19481.app698441.provider.FileAssetProvider/" + PHOTO);
        byte[] photo = GalleryTest.read(RuntimeEnvironment.getApplication().getAssets().open(PHOTO));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // Four columns come back, and the first three are checked: display name, size in bytes
            // and JPEG MIME type.
            assertArrayEquals(new String[] {"_display_name", "_size", "mime_type", "_data"}, cursor.getColumnNames());
            cursor.moveToFirst();
            assertEquals("sky.jpg", cursor.getString(0));
            assertEquals(photo.length, cursor.getLong(1));
            assertEquals("image/jpeg", cursor.getString(2));
        }
        assertArrayEquals(photo, GalleryTest.read(resolver.openInputStream(uri)));

        Uri missing = Uri.parse("content://com.ixlerel.dev19481.app698441.provider.FileAssetProvider/none.jpg");
        // An absent asset still yields a cursor, with three columns instead of four.
        try (Cursor cursor = resolver.query(missing, null, null, null, null)) {
            assertEquals(3, cursor.getColumnCount());
        }
        try {
            resolver.openInputStream(missing);
            fail();
        } catch (FileNotFoundException e) {
            // Opening it fails with a FileNotFoundException whose message names the URI.
            assertEquals("Unable to open " + missing, e.getMessage());
        }
    }

    @Test
    public void fileProviderWrapperServesFilesOfTheFilesDir() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes());
        }
        // This authority, without the FileAssetProvider suffix, is the FileProvider one.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.ixlerel.dev19481.app698441.provider", file);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The projection lists size before name, so column 0 is the size (5 bytes for hello) and
        // column 1 is the name.
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(5, cursor.getLong(0));
            assertEquals("note.txt", cursor.getString(1));
        }
        // The type follows from the .txt extension.
        assertEquals("text/plain", resolver.getType(uri));
        assertArrayEquals("hello".getBytes(), GalleryTest.read(resolver.openInputStream(uri)));
    }
}
