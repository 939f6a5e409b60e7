/*
 * run always casts target to TipDialogFragment and dismisses it with state loss allowed, so the
 * dismissal is still legal after the host has saved its instance state.
 */
package androidx.compose.ui.platform;

import app.ui.TipDialogFragment;

/**
 * A runnable posted for later; what it does depends on kind, and target must have the type that
 * case casts to.
 */
public final class DialogDismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogDismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The update dialog got no version to show, so it closes once it is up.
        ((TipDialogFragment) target).dismissAllowingStateLoss();
    }
}
