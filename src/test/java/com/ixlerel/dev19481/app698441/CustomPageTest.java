/*
 * Builds the custom page activity with or without a NAVIGATION_PAGE extra, then calls its
 * WebViewClient and WebChromeClient callbacks directly. Each test checks loaded URLs, started
 * intents, toasts, the error dialog or the refresh item. Every test opens its own activity, and
 * started intents are read back in order with getNextStartedActivity.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {

    /**
     * The page's asset folder; each expected URL adds a file name to it.
     */
    private static final String PAGES = "file:///android_asset/Custompage_1587787923_c19928fc76/";

    private static Custompage_1587787923_c19928fc76 open(Intent intent) {
        return Robolectric.buildActivity(Custompage_1587787923_c19928fc76.class, intent).setup().visible().get();
    }

    @Test
    public void showsItsPageOrTheNavigationPage() {
        assertEquals(PAGES + "index.html", shadowOf(open(null).mWebView).getLastLoadedUrl());
        // The extra's leading slash is not doubled when joined to PAGES, giving .../page2.html.
        Intent intent = new Intent().putExtra("com.ixlerel.dev19481.app698441.NAVIGATION_PAGE", "/page2.html");
        assertEquals(PAGES + "page2.html", shadowOf(open(intent).mWebView).getLastLoadedUrl());
    }

    @Test
    public void routesEachKindOfLinkAndToastsWhereNoAppTakesIt() {
        Custompage_1587787923_c19928fc76 page = open(null);
        WebView view = page.mWebView;
        WebViewClient client = shadowOf(view).getWebViewClient();

        // A link inside the asset folder returns false, which leaves the load to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, PAGES + "page2.html"));
        // Each row holds the link, the expected action and the expected data. Only tel: differs:
        // it is started with ACTION_DIAL and its plus sign is encoded as %2B.
        String[][] external = {
                {"https://www.example.com/", Intent.ACTION_VIEW, "https://www.example.com/"},
                {"tel:+15555550100", Intent.ACTION_DIAL, "tel:%2B15555550100"},
                {"mailto:hello@example.com", Intent.ACTION_VIEW, "mailto:hello@example.com"},
                {"geo:0,0?q=Main+Street", Intent.ACTION_VIEW, "geo:0,0?q=Main+Street"},
                {"sms:+15555550100", Intent.ACTION_VIEW, "sms:+15555550100"},
                {"market://details?id=a.b", Intent.ACTION_VIEW, "market://details?id=a.b"},
                {"vnd.youtube:abc", Intent.ACTION_VIEW, "vnd.youtube:abc"},
        };
        for (String[] link : external) {
            assertTrue(client.shouldOverrideUrlLoading(view, link[0]));
            // Reading the queue in order ties each row to the intent its own link started.
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(link[1], started.getAction());
            assertEquals(link[2], started.getDataString());
        }
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://Photogallery_1587741759_0d0d9f17cb"));
        assertEquals(Photogallery_1587741759_0d0d9f17cb.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://Custompage_1587787923_c19928fc76/page2.html"));
        Intent custom = shadowOf(page).getNextStartedActivity();
        assertEquals(Custompage_1587787923_c19928fc76.class.getName(), custom.getComponent().getClassName());
        assertEquals("/page2.html", custom.getStringExtra("com.ixlerel.dev19481.app698441.NAVIGATION_PAGE"));
        // A link to a class that doesn't exist is still consumed, returning true, and a toast
        // names the link.
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://NoSuchScreen"));
        assertEquals("Failed to open andromo://NoSuchScreen", ShadowToast.getTextOfLatestToast());

        // From here a launch that no installed activity resolves throws ActivityNotFoundException,
        // so each link below falls back to its toast.
        shadowOf(page.getApplication()).checkActivities(true);
        String[][] unhandled = {
                {"https://www.example.com/", "No app found to open the link"},
                {"tel:1", "The dialer is not available"},
                {"mailto:a@b.c", "No email clients are configured"},
                {"geo:0,0", "No app found to open the map location"},
                {"market://details?id=a.b", "No app found to open the store link"},
        };
        for (String[] link : unhandled) {
            assertTrue(client.shouldOverrideUrlLoading(view, link[0]));
            assertEquals(link[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedLoadOffersRetryAndRefreshShowsProgress() {
        Custompage_1587787923_c19928fc76 page = open(null);
        WebView view = page.mWebView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        Menu menu = shadowOf(page).getOptionsMenu();

        // onPageStarted expands the refresh item's action view as progress, and onPageFinished
        // collapses it.
        client.onPageStarted(view, PAGES + "index.html", null);
        assertTrue(menu.findItem(R.id.refresh).isActionViewExpanded());
        // An error for a different URL, such as an image, leaves the page loaded.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://elsewhere.example/img.png");
        assertEquals(PAGES + "index.html", shadowOf(view).getLastLoadedUrl());
        // An error for the page itself replaces it with about:blank and opens a dialog titled "No
        // Internet connection".
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGES + "index.html");
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        client.onPageFinished(view, "about:blank");
        assertFalse(menu.findItem(R.id.refresh).isActionViewExpanded());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
        // Clicking the positive button and then running the queued main-looper work reloads the
        // failed page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGES + "index.html", shadowOf(view).getLastLoadedUrl());

        // Refresh loads index.html even while about:blank is showing, so it does not just reload
        // the current URL.
        view.loadUrl("about:blank");
        page.onOptionsItemSelected(menu.findItem(R.id.refresh));
        assertEquals(PAGES + "index.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void afterTheRendererDiesBackLeavesThePage() {
        Custompage_1587787923_c19928fc76 page = open(null);
        assertTrue(shadowOf(page.mWebView).getWebViewClient().onRenderProcessGone(page.mWebView, null));
        // Activity's onKeyUp handles back only for a tracked event, so the up event carries
        // FLAG_TRACKING after the down event.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusesTheLocationAndGrantsTwiceTheDatabaseEstimate() {
        WebView view = open(null).mWebView;
        // It starts true, so the assertion shows the callback ran and passed false.
        final boolean[] allowed = {true};
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://a.example",
                (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        final long[] quota = {0};
        // With an estimated size of 5000 bytes, the page is granted 10000; quota starts at 0, so a
        // callback that never ran would fail the check.
        shadowOf(view).getWebChromeClient().onExceededDatabaseQuota("https://a.example", "db", 0, 5000, 0,
                newQuota -> quota[0] = newQuota);
        assertEquals(10000, quota[0]);
    }
}
