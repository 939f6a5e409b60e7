/*
 * Makes the given view clickable again when the dialog it listens to is dismissed.
 */
package app.easteregg;

import android.content.DialogInterface;
import android.view.View;

public final class DismissReenabler implements DialogInterface.OnDismissListener {
    public final View view;

    public DismissReenabler(View view) {
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.view.setClickable(true);
    }
}
