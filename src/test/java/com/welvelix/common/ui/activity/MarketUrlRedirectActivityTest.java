/*
 * Tests for MarketUrlRedirectActivity, which loads the URL from its extra into a web view behind a
 * redirecting dialog and then opens the target outside the app. start launches it with a URL and
 * app name, idles so the dialog shows, and checks that the web view loaded exactly that URL. The
 * tests then call the web view client's callbacks by hand. A store-scheme page goes to the
 * installed store package, another page opens through a view Intent after four seconds, and a load
 * error falls back to the original URL. In each case the activity ends up finishing.
 */
package com.welvelix.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MarketUrlRedirectActivityTest {

    private static MarketUrlRedirectActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketUrlRedirectActivity.class)
                .putExtra("OriginalUrl", url).putExtra("AppName", "Example").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MarketUrlRedirectActivity activity = Robolectric.buildActivity(MarketUrlRedirectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A missing fragment or dialog fails here with an exception, before the URL check runs.
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UrlRedirectingDialogFragment")).getDialog().isShowing());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void aStorePageOpensInTheInstalledStoreApp() {
        // Registering a package with this name in the shadow package manager makes the store app
        // count as installed, so the redirect Intent is pinned to it with setPackage.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MarketUrlRedirectActivity activity = start("market://details?id=com.example.app");

        // Robolectric's web view loads nothing, so onPageStarted is called directly to play the
        // page callback.
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "market://details?id=com.example.app", null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherPageOpensOutsideAfterFourSeconds() {
        MarketUrlRedirectActivity activity = start("https://example.com/promo");

        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "https://example.com/promo", null);
        // Advancing 3900 ms and then 100 ms brackets the four-second delay: nothing is started at
        // 3900 ms, and the view Intent appears at 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/promo", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadErrorOpensTheOriginalUrl() {
        MarketUrlRedirectActivity activity = start("https://example.com/promo");

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The failing URL differs from the original on purpose; the Intent that is started still
        // carries the original URL.
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "https://example.com/next");
        assertEquals("https://example.com/promo", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
