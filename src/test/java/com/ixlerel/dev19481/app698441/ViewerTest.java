/*
 * Tests the photo viewer activity, which pages through PhotoViewerFragment pages in a pager that
 * starts at the index_position extra. Swipes are synthesized touch events followed by an idle of
 * the main looper, so each assertion sees the pager after it has settled. The tests cover paging
 * and up navigation, and a captions toggle that must hold on every page and across recreation.
 * They also cover sharing, which copies the photo to the files directory and offers it through the
 * FileProvider.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private static ActivityController<Photogallery_1587741759_0d0d9f17cb_Content> open(int index) {
        // The same extra key the gallery sends when a thumbnail is tapped.
        Intent intent = new Intent().putExtra("index_position", index);
        return Robolectric.buildActivity(Photogallery_1587741759_0d0d9f17cb_Content.class, intent).setup().visible();
    }

    /** The page of that position, as the pager holds it. */
    private static View page(Photogallery_1587741759_0d0d9f17cb_Content viewer, int position) {
        return ((PhotoViewerFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, position)).getView();
    }

    /**
     * Down, two moves and up over 150 ms at height 200; a swipe from 300 to 20 moves to the next
     * page, and one from 20 to 300 moves to the previous page.
     */
    private static void swipe(View pager, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTheIndexPagesOnASwipeAndLeadsUpToTheLauncher() {
        Photogallery_1587741759_0d0d9f17cb_Content viewer = open(2).get();
        assertEquals(2, viewer.pager.getCurrentItem());
        assertEquals("Sky", ((TextView) page(viewer, 2).findViewById(R.id.title)).getText().toString());
        assertEquals("A plain sky placeholder", ((TextView) page(viewer, 2).findViewById(R.id.caption)).getText().toString());
        assertEquals(0, page(viewer, 2).getLeft());

        swipe(viewer.pager, 300, 20);
        assertEquals(3, viewer.pager.getCurrentItem());
        assertEquals(0, page(viewer, 3).getLeft());
        // Two swipes back from page 3 give page 2 and then page 1.
        swipe(viewer.pager, 20, 300);
        swipe(viewer.pager, 20, 300);
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals("Mint", ((TextView) page(viewer, 1).findViewById(R.id.title)).getText().toString());

        assertTrue((viewer.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Home is the up button that the display option checked above enables, and it leads to the
        // launcher.
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCaptionsItemHidesCaptionsOnEveryPageAndAfterRecreation() {
        ActivityController<Photogallery_1587741759_0d0d9f17cb_Content> controller = open(1);
        Photogallery_1587741759_0d0d9f17cb_Content viewer = controller.get();
        assertEquals(View.VISIBLE, page(viewer, 1).findViewById(R.id.caption_area).getVisibility());

        // The item is taken from the inflated options menu, so the activity handles its real menu
        // item.
        viewer.onOptionsItemSelected(shadowOf(viewer).getOptionsMenu().findItem(R.id.captions));
        // Advances the main looper's clock by a second, so delayed work due within it runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pages 0 to 2 surround the current page 1 and are each checked.
        for (int position = 0; position <= 2; position++) {
            assertEquals(View.GONE, page(viewer, position).findViewById(R.id.caption_area).getVisibility());
        }
        // Two swipes reach page 3, which is made after the toggle and must start with its captions
        // hidden too.
        swipe(viewer.pager, 300, 20);
        swipe(viewer.pager, 300, 20);
        assertEquals(View.GONE, page(viewer, 3).findViewById(R.id.caption_area).getVisibility());
        // Stopping on page 2 checks that recreation restores that position rather than the index
        // extra of 1.
        swipe(viewer.pager, 20, 300);

        viewer = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewer.pager.getCurrentItem());
        assertEquals(3, viewer.pager.getChildCount());
        assertEquals(View.GONE, page(viewer, 1).findViewById(R.id.caption_area).getVisibility());
    }

    @Test
    public void sharesACopyOfThePhotoThroughTheFileProvider() throws Exception {
        Photogallery_1587741759_0d0d9f17cb_Content viewer = open(0).get();
        // Index 0 is rose.jpg, so the shared bytes must equal that asset.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The FileProvider authority, rather than the asset provider's, shows that a copy is
        // shared.
        assertEquals("com.ixlerel.dev19481.app698441.provider", stream.getAuthority());
        assertArrayEquals(GalleryTest.read(viewer.getAssets().open("Photogallery_1587741759_0d0d9f17cb/gallery_0/rose.jpg")),
                GalleryTest.read(viewer.getContentResolver().openInputStream(stream)));
        // A share starts exactly one activity.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void aShareWhoseCopyFailsStartsNothing() throws Exception {
        Photogallery_1587741759_0d0d9f17cb_Content viewer = open(0).get();
        File files = viewer.getFilesDir();
        // Emptying the directory lets it be deleted and replaced by a plain file.
        for (File file : files.listFiles()) {
            file.delete();
        }
        // internal storage that takes no files
        assertTrue(files.delete() && files.createNewFile());
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // With the copy failing, no chooser or send is started.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
