/*
 * Confirms the pending JsResult, so the page script blocked on confirm() resumes with true.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK button of a page's confirm dialog: the page's confirm() returns true.
 */
public final class JsConfirmOkListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmOkListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
