/*
 * Covers the privacy screen, which is reached from settings row 100, and the policy page it opens.
 * The toggle test flips row 3 and checks both the saved preference and the state of the list
 * rebuilt from it. The policy test checks the URL loaded into the WebView. It then calls the
 * WebViewClient callbacks directly with hand-made requests to see how the refresh spinner and
 * finishing react to a failed sub-resource compared with a failed main frame.
 */
package ora.tips.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkListToggleItemView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Each call builds a new settings screen and taps row 100, so every test gets a fresh privacy
     * screen started with the intent settings actually sends.
     */
    private static PrivacyActivity openPrivacy() {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        settings.findViewById(R.id.tl_general).findViewById(100).performClick();
        return Robolectric.buildActivity(PrivacyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * This request differs between calls only in isForMainFrame. The test below shows the client
     * reacting differently to that flag alone. The URL, method and headers are fixed values the
     * assertions never inspect.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("https://privacy.example/logo.png");
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void dataCollectionToggleIsSaved() {
        PrivacyActivity privacy = openPrivacy();
        ThinkList list = privacy.findViewById(R.id.tl_list);
        ThinkListToggleItemView toggle = list.findViewById(3);
        // Data collection starts out allowed, so row 3's toggle starts on.
        assertTrue(toggle.getToggleButtonStatus());
        // The inner toggle button is clicked rather than the row, because the button is the view
        // the user actually taps.
        toggle.toggleButton.performClick();
        // 300 ms of looper time lets any delayed save posted by the toggle run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The default passed here is true, so a key that was never written would fail the
        // assertion; only a saved false passes.
        assertFalse(privacy.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("is_collect_user_data_allowed", true));
        // The list is rebuilt from the saved value.
        assertFalse(((ThinkListToggleItemView) list.findViewById(3)).getToggleButtonStatus());
    }

    @Test
    public void policyPageLoadsThePolicyAndLeavesOnANetworkError() {
        PrivacyActivity privacy = openPrivacy();
        // Row 1 of the privacy list opens the policy page.
        privacy.findViewById(R.id.tl_list).findViewById(1).performClick();
        Intent intent = shadowOf(privacy).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();

        WebView webView = policy.findViewById(R.id.wv_main);
        // The URL carries language, region and app version parameters. Only the prefix up to dt=
        // is compared, so the dt value is not pinned.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://privacy.example/app/privacy_policy?lan=en&rg=us&appv=1&dt="));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        SwipeRefreshLayout spinner = policy.findViewById(R.id.swipe_refresh_layout);
        // onPageStarted turns the refresh spinner on; the favicon argument may be null.
        client.onPageStarted(webView, "https://privacy.example/", null);
        assertTrue(spinner.isRefreshing());

        // A failed image of the page leaves it open.
        client.onReceivedError(webView, request(false), null);
        assertTrue(spinner.isRefreshing());
        assertFalse(policy.isFinishing());

        // The error argument is null in both calls, so the client's choice can only come from the
        // request's main-frame flag.
        client.onReceivedError(webView, request(true), null);
        assertFalse(spinner.isRefreshing());
        assertEquals(policy.getString(R.string.msg_network_error), ShadowToast.getTextOfLatestToast());
        // A main-frame failure stops the spinner, shows the network error toast and finishes the
        // page.
        assertTrue(policy.isFinishing());
    }
}
