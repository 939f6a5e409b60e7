/*
 * Cancels the pending page dialog result when its cancel button is pressed, so the blocked script
 * continues.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel button of a page's prompt (kind 0) or confirm (kind 1) dialog: the page's call returns
 * null or false.
 */
public final class JsResultCancelListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public JsResultCancelListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
