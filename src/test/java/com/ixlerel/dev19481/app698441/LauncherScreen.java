package com.ixlerel.dev19481.app698441;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app as a user sees it: run by Start, not by the test suite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {

    @Test
    public void show() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Activity shown = launcher;
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            ListView list = launcher.getListView();
            int position = Integer.parseInt(tap);
            list.performItemClick(list.getChildAt(position), position, position);
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("tapped " + list.getItemAtPosition(position) + ": started "
                    + (next == null ? "nothing" : next.getAction() + " " + (next.getData() != null ? next.getData() : next.getComponent())));
            if (next != null && next.getComponent() != null) {
                shown = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().visible().get();
            }
        }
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

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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
