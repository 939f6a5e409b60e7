/*
 * Click handler whose action depends on kind. Kind 0 asks for confirmation before deleting a cat
 * row, and any other kind forwards the click to a TitleBar button listener held as owner. The
 * owner and food fields are untyped and cast per kind, so callers must pass objects that match the
 * kind.
 */
package app.neko.ui;

import android.app.AlertDialog;
import android.view.View;

import com.example.easteregg.n.NekoLand;
import com.welvelix.common.ui.view.TitleBar;

import tip.skill.tech.ora.R;

public final class ActionClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final Object owner;
   public final Object food;
   public final int index;

   public ActionClickListener(int index, int kind, Object owner, Object food) {
      this.kind = kind;
      this.owner = owner;
      this.food = food;
      this.index = index;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
      default:
         TitleBar.ButtonClickListener action = (TitleBar.ButtonClickListener)owner;
         action.onClick();
         break;
      case 0:
         NekoLand.CatAdapter adapter = (NekoLand.CatAdapter)owner;
         NekoLand.CatHolder holder = (NekoLand.CatHolder)this.food;
         // The button stays disabled until the dialog closes, when ViewClickableDismissListener
         // re-enables it, so a second tap cannot open another dialog.
         view.setClickable(false);
         adapter.setActionsVisible(holder, false);
         AlertDialog.Builder builder = new AlertDialog.Builder(adapter.outer);
         Object[] args = new Object[1];
         args[0] = adapter.cats[this.index].name;
         builder.setTitle(adapter.outer.getString(R.string.n_confirm_delete, args)).setOnDismissListener(new ViewClickableDismissListener(view)).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new ConfirmClickListener(adapter, 0, holder)).show();
      }

   }
}
