/*
 * Shows one web page in a WebView, sets it up, and decides for each navigation whether the page
 * loads in place or goes to another app or the browser. The first page comes from a navigation
 * extra, saved state or a string resource. PageClient records the address of the page being loaded
 * in currentUrl, which refresh, the error dialog's Retry and error filtering all read. Its own url
 * field holds the last address that handleUrl dealt with, so a later about:blank request can
 * return to it. ChromeClient keeps a pending geolocation prompt in geoCallback and geoOrigin until
 * onRequestPermissionsResult answers it. pageLoading lets a menu built mid-load still show the
 * refresh animation.
 */
package com.ixlerel.dev19481.app698441;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixlerel.dev19481.app698441.ads.AdUnits;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen whose content is a single WebView; the overrides below answer the base activity's hooks
 * for parent reachability, analytics title and type, layout, toolbar and delayed ads.
 */
public class Custompage_1587787923_c19928fc76 extends AndromoActivity {

	@Override
	protected boolean isParentReachable() {
		return helper.isReachable(this, "material");
	}
	@Override
	public String[] getParentClassNamesArray() {
		return this.getResources().getStringArray(R.array.activity_000_classes);
	}
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1587787923_c19928fc76_activity_title);
	}
	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

    /**
     * -1 means the theme is not yet resolved; onCreate resolves it once.
     */
    int themeId = -1;
	WebView mWebView;
    MenuItem mRefreshItem;
    private int mPendingIndex = -1;
	private static final String[] LOCATION_PERMISSIONS = new String[] {
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION
	};
	/**
	 * Static, so all instances of this screen share one helper.
	 */
	private static ReachabilityHelper helper = new ReachabilityHelper();
    /**
     * Address of the last page load that started, other than about:blank; refresh, Retry and
     * handleLoadError's filter all depend on it.
     */
    private String currentUrl;
    /**
     * While true, handleUrl opens in the browser any address that UriUtils says should not load in
     * the WebView, and sms/smsto links reach launchAppIntent only when it is false.
     */
    private boolean openExternally = true;
    /**
     * True from onPageStarted to onPageFinished, so onCreateOptionsMenu can restart the animation
     * when the menu is built after a load has begun.
     */
    private boolean pageLoading = false;

    /**
     * Gates both the WebView geolocation setting and the prompt handler; while false, every site
     * request is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives all four zoom and viewport settings in onCreate, so they always change
     * together.
     */
    private boolean zoomEnabled = true;

	/**
	 * True between onResume and onPause; the connection error dialog is shown only while it is
	 * true.
	 */
	private boolean resumed;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.webview_main);
	}

	@SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (themeId == -1) {
			themeId = ThemeResolver.resolve(this);
		}

        setToolbarTitle(R.string.Custompage_1587787923_c19928fc76_activity_title);

		// The instance must exist before the getInstance() calls in onPageFinished, onPause and
		// onResume.
		CookieSyncManager.createInstance(this);

		mWebView = findViewById(R.id.webView1);

        mWebView.setWebChromeClient(new ChromeClient());

        if (geolocationEnabled) {
            mWebView.getSettings().setGeolocationEnabled(true);
        }

		mWebView.setWebViewClient(new PageClient());

        mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setLightTouchEnabled(true);
		mWebView.getSettings().setDatabaseEnabled(true);
		// Web SQL databases go under the app's private databases directory, built from the package
		// name.
		mWebView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");
		mWebView.getSettings().setDomStorageEnabled(true);

        // On API 21+, compatibility mode lets https pages load some http subresources, and
        // third-party cookies, which are off by default there, are turned on.
        if (Build.VERSION.SDK_INT >= 21) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			// Let webview accept third-party cookies
			CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
		}

		if (Build.VERSION.SDK_INT > 7) {
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setBuiltInZoomControls(zoomEnabled);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(zoomEnabled);
        mWebView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        mWebView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to any app that can view the URL with the server's MIME type; if none
        // exists, the URL is opened in the browser instead.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    IntentUtils.openInBrowser(mWebView.getContext(), url);
                }
            }
        });
		String nav = "";
		Intent intent = getIntent();
		if (intent != null) {
			nav = intent.getStringExtra("com.ixlerel.dev19481.app698441.NAVIGATION_PAGE");
		}
		// A missing extra gives null; both null and "" fall through to the other sources.
		if (nav != null && !nav.equals("")) {
			String url = "file:///android_asset/Custompage_1587787923_c19928fc76"+ nav;
			mWebView.loadUrl(url);
		} else if (savedInstanceState != null) {
			mWebView.restoreState(savedInstanceState);
		} else {
			mWebView.loadUrl(getString(R.string.Custompage_1587787923_c19928fc76_webview_content));
		}

		// The same banner is loaded again in onDelayedAdLoad.
		LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
		AdBanner.load(this, contentAdLayout, AdUnits.CONTENT);
	}

    @Override
    public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// mWebView is null after the render process is gone; saved history lets onCreate restore
		// the page when no navigation extra is given.
		if (mWebView != null) {
			mWebView.saveState(bundle);
		}
    }

	/**
	 * Sends page lifecycle events into the activity's state and routes every navigation through
	 * handleUrl.
	 */
	final class PageClient extends WebViewClient {
        /**
         * The last address handleUrl recorded; the about:blank branch uses it to get back to that
         * page or app link.
         */
        String url = "";

        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (mWebView != null) {
                // After this, every later use of mWebView in the activity checks for null, so
                // refresh, the back key, saving state and pause/resume do nothing.
                mWebView.destroy();
                mWebView = null;
            }
            // The return value indicates whether the crash was handled or not.
            // Returning true means you handled the crash and so the app will not be closed.
            // Returning false means you have not handled the crash. The system will crash with
            // the default behavior.
            return true;
        }

        /**
         * Reacts only when the failing URL equals currentUrl, so errors for other resources are
         * ignored. The page is swapped for about:blank, which onPageStarted does not record, so
         * currentUrl still names the failed page for Retry. The dialog needs the activity resumed
         * and not finishing.
         */
        private void handleLoadError(final WebView view, String requestUrl) {
            if (currentUrl != null && currentUrl.equals(requestUrl)) {
                view.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1587787923_c19928fc76.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (currentUrl != null) {
                                // Loads the failed page again; a new failure brings the dialog
                                // back through handleLoadError.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String newUrl) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so refresh and Retry keep the real page.
			if (!url.equals("about:blank")) {
                currentUrl = url;
			}
            pageLoading = true;
            // Does nothing until the menu exists; onCreateOptionsMenu catches up through
            // pageLoading.
            startRefreshAnimation();
		}

        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (mRefreshItem != null) {
                // Collapsing ends the action view that startRefreshAnimation expanded.
                MenuItemCompat.collapseActionView(mRefreshItem);
            }
            // Writes cookies to storage after each finished load.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Clears the back stack when the error placeholder loads, so the back key cannot
                // return through it.
                view.clearHistory();
            }
        }

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Pre-N signature; it forwards the failing URL to the shared check.
            handleLoadError(view, failingUrl);
		}

        @TargetApi(android.os.Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest req, final WebResourceError rerr) {
            // This variant also fires for subresources; comparing the address with currentUrl in
            // handleLoadError filters those out.
            String requestUrl = req.getUrl().toString();

            handleLoadError(view, requestUrl);
        }

        @Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            // An empty or null target is swallowed: returning true stops the WebView from loading
            // it.
            if (newUrl == null || newUrl.equals("")) {
				url = newUrl;
				return true;
			}
			return handleUrl(view, Uri.parse(newUrl));
		}

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        // Starts an activity for the given action; shows the message if none can handle it.
        private boolean launchIntent(String action, Uri uri, int errorMessageId) {
            // Recorded before the attempt, so url changes even when no app opens it.
            url = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                // Passing 0 suppresses the toast. Callers in handleUrl ignore the result and
                // return true themselves.
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        private boolean launchAppIntent(Uri uri, String scheme) {
            url = uri.toString();
            try {
                // IntentUtils builds the intent from the URI and its sms/smsto scheme; any failure
                // becomes the generic toast.
                Intent intent = IntentUtils.createSmsIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

		/**
		 * Returns true when the WebView must not load the address itself, and false to let it
		 * load. Branches are checked in order. App URIs come first, then specific schemes, then
		 * openExternally decides for everything else, so the asset and about:blank branches are
		 * reached only when openExternally is false.
		 */
		private boolean handleUrl(final WebView view, final Uri uri) {
			String scheme = uri.getScheme();
			final String newUrl = uri.toString();

            // url is recorded even when the app URI fails to open.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1587787923_c19928fc76.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }

                url = uri.toString();
                return true;

            //Google Maps
            } else if ("geo".equals(scheme)) {
				// Each scheme branch returns true whether or not an app opened it, so the WebView
				// stays on its current page.
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;

			} else if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
				return true;

			} else if ("tel".equals(scheme)) {
				// ACTION_DIAL opens the dialer with the number filled in, after UriUtils converts
				// the URI to a dial URI, rather than placing the call.
				launchIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;

            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchAppIntent(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;

            //Google Play Store Link
			} else if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;

			} else if ("vnd.youtube".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;

			} else if (openExternally) {
                String externalUrl = null;
				Uri externalUri = null;
                boolean success = false;
                try {
                    // Addresses UriUtils approves load in place by returning false; all others are
                    // converted for the browser.
                    if (UriUtils.shouldLoadInWebView(uri)) {
                        url = newUrl;
                        return false;
                    }
                    externalUri = IntentFactory.prepareExternalUri(uri);
                    externalUrl = externalUri.toString();
                } catch (Exception ex) {
                    //ignore
                }
                // externalUrl stays null when prepareExternalUri throws, which leads to the failure
                // toast below.
                if (externalUrl != null) {
                    try {
                        IntentUtils.openInBrowser(view.getContext(), externalUrl);
                        success = true;
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        // Counted as success because the toast has already been shown, which keeps
                        // the fallback toast below from appearing too.
                        success = true;
                    } catch (Exception ex) {
                        //ignore
                    }
                }
                if (success) {
                    url = externalUrl;
                    return true;
                }

                // Reached when the browser was not opened; the toast shows the most meaningful
                // address: the original when it should load in the WebView, the converted one if
                // conversion succeeded, else the original. The method returns true either way.
                if (UriUtils.shouldLoadInWebView(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatDisplayUrl(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                    url = newUrl;
                } else if (externalUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)), Toast.LENGTH_SHORT).show();
                    url = externalUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                    url = newUrl;
                }
                return true;

			} else if ("file:///android_asset/webkit/".equals(newUrl)) {
				// This exact asset address is allowed to load in the WebView.
				return false;

			} else if ("about:blank".equalsIgnoreCase(newUrl)) {
				// Goes back to the last recorded address: if its scheme is one that is handed to
				// other apps, it is dispatched again through handleUrl; otherwise it is loaded in
				// the WebView. The blank page itself is never loaded.
				Uri parsed = Uri.parse(url);
                String otherScheme = parsed == null ? null : parsed.getScheme();
				boolean isAppOrExternalScheme = "andromo".equals(otherScheme)
                        || "tel".equals(otherScheme)
						|| "mailto".equals(otherScheme)
						|| "geo".equals(otherScheme)
						|| "market".equals(otherScheme)
						|| "vnd.youtube".equals(otherScheme)
                        || "sms".equals(otherScheme)
                        || "smsto".equals(otherScheme);
				if (isAppOrExternalScheme) {
					handleUrl(view, parsed);
				} else {
					view.loadUrl(url);
				}
                return true;

            } else {
                // Any other address loads in the WebView and is recorded.
                url = newUrl;
				return false;
			}
		}
	}

    final class ChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size each time a quota is exceeded; for example, an
            // estimate of 1,000,000 bytes gets 2,000,000.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        /**
         * Denies when geolocation is disabled and allows when both permissions are held. Otherwise
         * it stores the callback and either asks for permissions at once or shows a rationale
         * dialog first. The final answer comes from onRequestPermissionsResult. retain is always
         * false, so the WebView asks again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            if (
                ContextCompat.checkSelfPermission(Custompage_1587787923_c19928fc76.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                 == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(Custompage_1587787923_c19928fc76.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                 == PackageManager.PERMISSION_GRANTED
                ) {
                callback.invoke(origin, true, false);
                return;
            }

            // Stored before the request because the system delivers the result later, in
            // onRequestPermissionsResult.
            geoCallback = callback;
            geoOrigin = origin;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1587787923_c19928fc76.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1587787923_c19928fc76.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                // Request code 1 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(Custompage_1587787923_c19928fc76.this, LOCATION_PERMISSIONS, 1);
                return;
            }

            String msg = getString(R.string.location_permission_request);
            final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Cancel and dismissing the dialog both deny at once; only OK goes on
                            // to the system request.
                            geoCallback.invoke(geoOrigin, false, false);
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Custompage_1587787923_c19928fc76.this, LOCATION_PERMISSIONS, 1);
                            break;
                    }
                }
            };
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    geoCallback.invoke(geoOrigin, false, false);
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1587787923_c19928fc76.this)
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener);
            builder.setOnCancelListener(cancelListener);
            builder.create().show();
        }
    }

    /**
     * The pending geolocation prompt; both are null when none is waiting.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Other request codes, or results with no pending prompt, go to the base class.
        if (requestCode != 1 || geoCallback == null || geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        boolean granted = false;
        // Granted only when the array is not empty and every entry is granted; an empty result, as
        // when the request is interrupted, counts as denied.
        if (grantResults.length > 0) {
            granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        geoCallback.invoke(geoOrigin, granted, false);
        // Cleared so that a repeated result cannot answer the same prompt twice.
        geoCallback = null;
        geoOrigin = null;
	}

	protected final void startRefreshAnimation() {
		if (mRefreshItem != null) {
			MenuItemCompat.expandActionView(mRefreshItem);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key steps back through WebView history first; the base activity handles it only
		// when no history is left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The menu can be built after a load has started, so the loading state is replayed here.
        mRefreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            startRefreshAnimation();
        }
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        if (id == R.id.refresh) {
			if (mWebView != null) {
                // Loading currentUrl instead of calling reload() requests the failed page again
                // after the about:blank placeholder; reload() is used only before any page has
                // started.
                if (currentUrl != null) {
                    mWebView.loadUrl(currentUrl);
                } else {
                    mWebView.reload();
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
		return true;
    }

    @Override
    public void onPause() {
        super.onPause();
		// Pauses the WebView through reflection, stops cookie syncing, and blocks error dialogs
		// until the next onResume.
		callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
		resumed = false;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onResume() {
        super.onResume();
		// Mirrors onPause: resumes the WebView, restarts cookie sync and allows error dialogs
		// again.
		callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		resumed = true;
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		// Same banner setup as at the end of onCreate.
		LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
		AdBanner.load(this, contentAdLayout, AdUnits.CONTENT);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	// Invokes a no-argument WebView method by name through reflection.
	private void callWebViewMethod(String name) {
		// getMethod finds only public methods with no parameters; a missing method or a failed
		// call is swallowed so the lifecycle goes on, and nothing happens once mWebView is null.
		if (mWebView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(mWebView);
			} catch (NoSuchMethodException un) {//ignore
			} catch (IllegalAccessException uu) {//ignore
			} catch (InvocationTargetException it) {//ignore
			}
		}
	}
}
