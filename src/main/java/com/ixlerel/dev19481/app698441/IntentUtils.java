package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens stores, the browser and the app's own screens. */
public final class IntentUtils {

    /** The store the build targets (google, amazon or alternative), read once from app_store. */
    static String appStore;

    private IntentUtils() {
    }

    private static String appStore() {
        if (appStore == null) {
            appStore = AndromoApplication.getInstance().getString(R.string.app_store);
        }
        return appStore;
    }

    public static boolean isAmazonStore() {
        return "amazon".equals(appStore());
    }

    public static boolean isAlternativeStore() {
        return "alternative".equals(appStore());
    }

    /**
     * Turns a details?id=PACKAGE sublink into the Amazon app-store form android?p=PACKAGE; a
     * sublink that names no package gives "".
     */
    public static String extractAsin(String sublink) {
        Uri uri = Uri.parse("market://" + sublink);
        String packageName = "details".equals(uri.getAuthority()) ? uri.getQueryParameter("id") : null;
        return packageName == null || packageName.equals("") ? "" : "android?p=" + packageName;
    }

    /** The alternative store's address for the sublink, or "" where the build sets none. */
    public static String getAlternativeStoreLink(Context context, String sublink) {
        String base = context.getString(R.string.alternative_store_link);
        return base.equals("") ? "" : base + sublink;
    }

    /** Opens the store app; with none, the store's web address; with neither, a toast. */
    public static void openMarketLink(Context context, String marketUrl, String webUrl) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            try {
                openInBrowser(context, webUrl);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Throws ActivityNotFoundException where no app opens the url. */
    public static void openInBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** smsto: links go to a message editor, sms: links to the messaging app. */
    public static Intent createSmsIntent(Uri uri, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens the app's screen that an app link names (andromo://CLASS); a link's path
     * (andromo://CLASS/page.html) goes to that screen as its NAVIGATION_PAGE. False where it can't.
     */
    public static boolean openAppUri(Activity activity, Uri uri) {
        String appPackage = IntentUtils.class.getPackage().getName();
        try {
            Class<?> screen = Class.forName(appPackage + "." + uri.getHost());
            if (!Activity.class.isAssignableFrom(screen)) {
                return false;
            }
            Intent intent = new Intent(activity, screen);
            String page = uri.getPath();
            if (page != null && !page.isEmpty()) {
                intent.putExtra(appPackage + ".NAVIGATION_PAGE", page);
            }
            activity.startActivity(intent);
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return false;
        }
    }
}
