/*
 * OK-button handler for the rename dialog: it copies the edited text into the cat's name and saves
 * the cat through the land's preferences.
 */
package app.neko.ui;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.example.easteregg.n.NekoLand;

public final class RenameClickListener implements android.content.DialogInterface.OnClickListener {
   public final NekoDrawable food;
   public final EditText input;
   public final NekoLand owner;

   public RenameClickListener(NekoLand owner, NekoDrawable food, ContextThemeWrapper wrapper, EditText input) {
      this.owner = owner;
      this.food = food;
      this.input = input;
   }

   public final void onClick(DialogInterface dialog, int which) {
      NekoLand land = this.owner;
      NekoDrawable cat = this.food;
      // Leading and trailing spaces are dropped, so "  Tom " is stored as "Tom"; an all-space
      // entry becomes an empty name.
      cat.name = this.input.getText().toString().trim();
      land.prefs.saveCat(cat);
   }
}
