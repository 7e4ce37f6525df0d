/*
 * Robolectric tests for the photo grid activity, each starting a fresh instance through open().
 * They check that the grid sizes its columns and thumbnails to the display and loads each visible
 * thumbnail, and that a tap starts the viewer at the tapped index. They also check the context
 * menu: sharing goes through the asset content provider, and after the storage permission steps a
 * photo is copied into the public Pictures folder and offered as wallpaper. The permission test
 * feeds results in by hand, so each step builds on the one before, and it drains each started
 * intent so that the next assertion sees only new ones.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * setup() runs create, start and resume, and visible() attaches the window, so the grid is
     * laid out and has child views to inspect.
     */
    private static Photogallery_1587741759_0d0d9f17cb open() {
        return Robolectric.buildActivity(Photogallery_1587741759_0d0d9f17cb.class).setup().visible().get();
    }

    /**
     * Package-private so the other tests can compare what a provider serves with the raw asset;
     * try-with-resources closes the stream even when reading throws.
     */
    static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * The group ID picks the context action (3 shares, 1 sets a wallpaper in the test below) and
     * the item ID is the photo's index, so contextItem(3, 1) shares photo 1, mint.jpg.
     */
    private static RoboMenuItem contextItem(int group, int photo) {
        RoboMenuItem item = new RoboMenuItem(photo);
        item.setGroupId(group);
        return item;
    }

    @Test
    public void showsTheThumbnailsInAGridSizedToTheDisplay() throws Exception {
        Photogallery_1587741759_0d0d9f17cb gallery = open();
        // 320 px wide: a third is 106, which gives 3.02 columns, rounded up to 4 of 80 px.
        assertEquals(4, ((android.widget.GridView) gallery.recyclerView).getNumColumns());
        assertEquals(4, gallery.recyclerView.getChildCount());
        for (int i = 0; i < 4; i++) {
            ImageView thumbnail = gallery.recyclerView.getChildAt(i).findViewById(R.id.thumbnail);
            assertEquals(80, thumbnail.getLayoutParams().width);
            // Real sleeps between idles give work off the main looper time to finish; the loop
            // stops at the first drawable or after 100 tries of 20 ms, about two seconds, and
            // assertNotNull then reports a thumbnail that never arrived.
            for (int tries = 0; thumbnail.getDrawable() == null && tries < 100; tries++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(thumbnail.getDrawable());
            assertNull(thumbnail.getTag());
        }
        // leaving the window releases the item views
        ((android.view.ViewGroup) gallery.recyclerView.getParent()).removeView(gallery.recyclerView);
        assertEquals(0, gallery.recyclerView.getChildCount());
    }

    @Test
    public void tappingAPhotoOpensTheViewerAtIt() {
        Photogallery_1587741759_0d0d9f17cb gallery = open();
        gallery.recyclerView.getChildAt(2).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1587741759_0d0d9f17cb_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void sharesAPhotoAndSetsItAsWallpaperOnceStorageIsAllowed() throws Exception {
        Photogallery_1587741759_0d0d9f17cb gallery = open();
        gallery.onContextItemSelected(contextItem(3, 1));
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does, so the
        // test unwraps it.
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ixlerel.dev19481.app698441.provider.FileAssetProvider/"
                + "Photogallery_1587741759_0d0d9f17cb/gallery_0/mint.jpg", stream.toString());
        // Byte-for-byte equality shows the provider serves the asset itself for that path.
        assertArrayEquals(read(gallery.getAssets().open("Photogallery_1587741759_0d0d9f17cb/gallery_0/mint.jpg")),
                read(gallery.getContentResolver().openInputStream(stream)));

        // asked: the rationale first when it is due, then the request
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        gallery.onContextItemSelected(contextItem(1, 2));
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 2 is the one the results below are sent with, so they answer this request.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        shadowOf(gallery).getNextStartedActivity(); // the system's permission screen

        // refused
        gallery.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {-1});
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // granted
        shadowOf(gallery.getApplication()).grantPermissions(STORAGE);
        gallery.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {0});
        Intent attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pastel wallpapers");
        assertTrue(new File(folder, "wallpaper.jpg").exists());
        // A second wallpaper while wallpaper.jpg exists is expected as wallpaper1.jpg, so the
        // earlier copy is not overwritten.
        gallery.onContextItemSelected(contextItem(1, 3));
        assertTrue(new File(folder, "wallpaper1.jpg").exists());

        // with no app for "set as", the photo goes straight to WallpaperManager
        shadowOf(gallery.getApplication()).checkActivities(true);
        gallery.onContextItemSelected(contextItem(1, 0));
        // Two wallpaper-changed broadcasts, yet the assertions expect a single toast for the
        // single request.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
