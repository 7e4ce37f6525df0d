/*
 * Tests runIntent of the two store link classes under different IntentUtils.appStore values.
 * checkActivities(true) makes a start with no matching activity fail. handle() adds a viewer for
 * one URI scheme, so each test chooses which links can open.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {

    private Application app;

    @Before
    public void noAppOpensLinks() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
    }

    @After
    public void backToTheBuildsStore() {
        // appStore is static, so resetting it keeps one test's store setting from reaching the
        // next test.
        IntentUtils.appStore = null;
    }

    static void handle(Application app, String scheme) {
        ComponentName viewer = new ComponentName("org.example." + scheme, "Viewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        // ACTION_VIEW with CATEGORY_DEFAULT and the scheme is what an implicit view intent for
        // that scheme needs in order to resolve.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void googlePlayOpensTheWebAddressWithoutAStoreAppAndToastsWithNeither() {
        // With no scheme handled, neither the store app link nor the web address opens, so nothing
        // is started and a toast is shown instead.
        new Googleplay_1587787742_a54cab8bc1().runIntent(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());

        // Once http is handled, the developer link falls back to its web address.
        handle(app, "http");
        new Googleplay_1587787801_8d8c452992().runIntent(app);
        assertEquals("http://play.google.com/store/apps/developer?id=Ixlerel",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void amazonOpensThePackagesAsinAndToastsWhereTheSublinkNamesNone() {
        IntentUtils.appStore = "amazon";
        handle(app, "amzn");
        new Googleplay_1587787742_a54cab8bc1().runIntent(app);
        // With this store set, the app link uses the amzn scheme, with the package name given as
        // p.
        assertEquals("amzn://apps/android?p=com.ixlerel.dev19481.app698441",
                shadowOf(app).getNextStartedActivity().getDataString());

        // The developer link has no form for this store, so nothing starts and the toast is shown.
        new Googleplay_1587787801_8d8c452992().runIntent(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlternativeStoreWithNoLinkOpensNothing() {
        IntentUtils.appStore = "alternative";
        handle(app, "http");
        new Googleplay_1587787742_a54cab8bc1().runIntent(app);
        // Here nothing starts and, unlike the other failures, no toast is shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
