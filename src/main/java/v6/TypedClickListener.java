/*
 * Handles clicks for several unrelated views, choosing the action by the kind fixed at
 * construction. The target must match that kind's cast, or the click throws ClassCastException.
 */
package v6;

import android.app.Activity;
import android.view.View;

import dialog.BaseDialogFragment;

/**
 * A view click whose action depends on kind; target is cast to the type each kind needs.
 */
public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TypedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Cancel in the flexible update dialog: the dialog closes and the update waits.
                BaseDialogFragment fragment = (BaseDialogFragment) target;
                fragment.dismissSafely(fragment.getActivity());
                return;
            }
            // Every kind other than 1 lands here, so the target must then be an Activity.
            default:
                // A tap on the update dialog's blank backdrop closes the screen.
                ((Activity) target).finish();
                return;
        }
    }
}
