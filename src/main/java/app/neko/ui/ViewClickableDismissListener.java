/*
 * Makes a view clickable again when a dialog closes, whether by a button, a back press or a
 * cancel.
 */
package app.neko.ui;

import android.content.DialogInterface;
import android.view.View;

public final class ViewClickableDismissListener implements android.content.DialogInterface.OnDismissListener {
   public final View view;

   public ViewClickableDismissListener(View view) {
      this.view = view;
   }

   public final void onDismiss(DialogInterface dialog) {
      this.view.setClickable(true);
   }
}
