/*
 * Ties WebView page loading to the privacy policy activity's swipe-refresh spinner: the spinner
 * turns on when a page starts and off when it finishes. A failed main-frame load also shows a
 * network-error toast and closes the activity.
 */
package qg;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ora.tips.main.ui.activity.PrivacyPolicyActivity;

import tip.skill.tech.ora.R;

public final class PrivacyPolicyWebViewClient extends WebViewClient
{
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity)
    {
        this.activity = activity;
    }

    /**
     * WebViewClient callbacks run on the UI thread, so the spinner can be changed directly here
     * and in the other callbacks.
     */
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        // This overload is also called for failed sub-resource requests, which are ignored. A
        // failed page stops the spinner, shows a toast and finishes the activity.
        if (!request.isForMainFrame()) {
            return;
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(activity, activity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        // The toast is created with the activity as context before finishing, so the message still
        // appears once the screen is gone.
        activity.finish();
    }
}
