/*
 * Handles a dialog's negative button for web page prompts. Kind 1 denies a pending
 * PermissionRequest, and any other kind cancels an HttpAuthHandler. Which button was pressed is
 * not read.
 */
package listener;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;

/**
 * A dialog cancel button whose action depends on kind; target is cast to the type each kind
 * needs.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // A page's camera request is declined.
                ((PermissionRequest) target).deny();
                return;
            default:
                // The HTTP-auth sign-in is cancelled.
                ((HttpAuthHandler) target).cancel();
                return;
        }
    }
}
