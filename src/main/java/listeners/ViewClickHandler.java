/*
 * Every click, kind 3 or any other, finishes the activity held as target. target must therefore be
 * an Activity for every kind, since all cases reach the same finish call.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * A click listener for several screens; kind picks the case and target must be the type that case
 * casts to.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
            default:
                // A tap anywhere on the permission-listening screen closes it.
                ((Activity) this.target).finish();
        }
    }
}
