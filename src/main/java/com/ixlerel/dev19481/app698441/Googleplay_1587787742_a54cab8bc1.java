package com.ixlerel.dev19481.app698441;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1587787742_a54cab8bc1 {

	public void runIntent(Context act) {
String sublink = act.getApplicationContext().getResources().getString(R.string.Googleplay_1587787742_a54cab8bc1_sublink);
if (IntentUtils.isAmazonStore()) {
    String asin = IntentUtils.extractAsin(sublink);
    // An empty ID means none could be extracted, so a toast replaces the link.
    if (asin.length() > 0) {
        IntentUtils.openMarketLink(act, "amzn://apps/" + asin, "http://www.amazon.com/gp/mas/dl/" + asin);
    } else {
        Toast.makeText(act, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
    }
} else if (IntentUtils.isAlternativeStore()) {
    sublink = IntentUtils.getAlternativeStoreLink(act, sublink);
    if (sublink != null && !sublink.equals("")) {
        IntentUtils.openMarketLink(act, sublink, sublink);
    }
} else {
    // Web URL by prefix: details? and developer? gain apps/ over http, dev? gains apps/ over
    // https, and anything else goes straight under store/.
    IntentUtils.openMarketLink(
            act,
            "market://" + sublink,
            sublink.startsWith("details?") || sublink.startsWith("developer?")
                    ? "http://play.google.com/store/apps/" + sublink
                    : sublink.startsWith("dev?")
                            ? "https://play.google.com/store/apps/" + sublink
                            : "http://play.google.com/store/" + sublink);
}
}

}
