/*
 * Checks that the launcher list shows four titled entries and that tapping each one starts the
 * expected activity or link.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void listsTheFourEntriesAndEachOpensItsScreenOrStore() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ListView list = launcher.getListView();
        assertEquals(4, list.getCount());
        // The first two entries start the app's own activities by class; the last two open market:
        // URIs, one for the app's page and one for the developer's page.
        String[] expected = {
                Custompage_1587787923_c19928fc76.class.getName(),
                Photogallery_1587741759_0d0d9f17cb.class.getName(),
                "market://details?id=com.ixlerel.dev19481.app698441",
                "market://developer?id=Ixlerel"
        };
        String[] titles = {"About", "Wallpapers", "Rate this app", "More apps"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], list.getItemAtPosition(i));
            list.performItemClick(list.getChildAt(i), i, i);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            // Explicit intents are compared by class name and the market links by their data
            // string.
            assertEquals(expected[i], i < 2 ? started.getComponent().getClassName() : started.getDataString());
        }
    }
}
