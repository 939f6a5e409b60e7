/*
 * Handles a WebView JavaScript dialog's positive button by confirming its JsResult. Neither kind
 * nor the pressed button is read, so target must always be a JsResult.
 */
package listener;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * A dialog OK button whose action depends on kind; target is cast to the type each kind needs.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public OkClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A page's before-unload dialog: the page is left.
        ((JsResult) target).confirm();
    }
}
