/*
 * Completes a JavaScript alert by confirming its result, which lets the paused page script
 * continue.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK button of a page's alert dialog: lets the page's script go on.
 */
public final class JsAlertOkListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsAlertOkListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
