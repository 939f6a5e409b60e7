/*
 * Decides for each navigation whether the WebView loads a URL itself or hands it to another app
 * through a view intent.
 */
package tipweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.Logger;

/**
 * Keeps the tip pages (from the app's assets) in the tip screen's web view and opens any other
 * link outside the app.
 */
public final class TipWebViewClient extends WebViewClient {
    public static final Logger LOG = new Logger("TipWebViewClient");

    public final Activity activity;

    public TipWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("file:///android_asset/")) {
            // Returning false lets the WebView load asset pages in place.
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LOG.error("No activity to open " + url, e);
        }
        // True is returned even when no app could open the link, so the WebView never loads
        // outside pages itself.
        return true;
    }
}
