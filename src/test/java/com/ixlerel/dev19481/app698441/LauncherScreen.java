/*
 * Drives the launcher as a user would, applying each comma-separated step of the system property
 * tap to whichever screen is showing. It then prints the visible text and writes a PNG of the
 * final screen. act() returns a fresh controller whenever a step starts an activity by component,
 * so later steps act on the new screen. Native graphics mode lets drawing the decor view produce
 * real pixels.
 */
package com.ixlerel.dev19481.app698441;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app as a user sees it: run by Start, not by the test suite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {

    @Test
    public void show() throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // An unset property splits into one empty string, and doubled commas give empty steps; the
        // check below skips both.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (!step.isEmpty()) {
                screen = act(screen, step);
            }
        }
        Activity shown = screen.get();
        // Idling first lets posted layout and loading work finish before the screen is printed and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + shown.getTitle() + " ==");
        print(shown.getWindow().getDecorView().findViewById(android.R.id.content));
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("screen.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + png);
    }

    /**
     * One thing the user does on the screen shown: a number taps that entry of its list or grid,
     * "left" and "right" swipe, "turn" turns the device (the screen is made again), anything else
     * is a link followed on its page. Returns the screen shown after it.
     */
    private static ActivityController<? extends Activity> act(ActivityController<? extends Activity> screen, String step)
            throws Exception {
        Activity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        if (step.equals("turn")) {
            System.out.println("turned the device");
            return screen.recreate();
        } else if (step.equals("left") || step.equals("right")) {
            // Both swipes cover 0.7 of the width: on a 320 px screen, left runs from 256 to 32 and
            // right from 32 to 256.
            float from = root.getWidth() * (step.equals("left") ? 0.8f : 0.1f);
            float to = root.getWidth() * 0.9f - from;
            long now = SystemClock.uptimeMillis();
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < actions.length; i++) {
                // The down event is at the start, the first move halfway, and the second move and
                // the up at the end, 50 ms apart along the vertical middle.
                float x = i == 0 ? from : i == 1 ? (from + to) / 2 : to;
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], x, root.getHeight() / 2f, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("swiped " + step);
            return screen;
        } else if (step.matches("\\d+")) {
            AdapterView<?> list = find(root, AdapterView.class);
            int position = Integer.parseInt(step);
            // getChildAt counts the children on screen, so the step number matches the adapter
            // position only while the list is scrolled to its top.
            View entry = list.getChildAt(position);
            // performClick returns false when the entry has no click listener of its own, and the
            // tap then goes through the list's item click, with the position passed as the ID.
            if (!entry.performClick()) {
                list.performItemClick(entry, position, position);
            }
            Object item = list.getItemAtPosition(position);
            System.out.print("tapped " + (item != null ? item : "entry " + step));
        } else {
            // Any other step is a URL handed to the page's WebViewClient, as if a link on the page
            // had been tapped.
            WebView page = find(root, WebView.class);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, step);
            System.out.print("followed " + step);
        }
        // Taking the started intent also removes it, so one step's launch is never seen by the
        // next step.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println(": started "
                + (next == null ? "nothing" : next.getAction() + " " + (next.getData() != null ? next.getData() : next.getComponent())));
        // Only intents that name a component are opened here; implicit ones such as store links
        // are printed, and the current screen stays.
        if (next != null && next.getComponent() != null) {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible();
        }
        return screen;
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Prints the views in sight (a page off to the side of the pager is not) and the page a WebView shows. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A WebView is tested before the on-screen check, so its URL is printed even when it lies
        // outside the visible area.
        if (view instanceof WebView) {
            System.out.println("  [WebView " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup)) {
            System.out.println("  [" + view.getClass().getSimpleName() + "]");
        } else {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
