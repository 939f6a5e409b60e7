/*
 * Handles the confirm button of a naming dialog. It takes the trimmed text from the input and
 * stores it as the cat's name, then hands the cat to nekoLand.prefs.addCat.
 */
package app.easteregg;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.example.easteregg.r.NekoLand;

public final class NameDialogListener implements DialogInterface.OnClickListener {
    public final NekoLand nekoLand;
    public final EditText nameInput;
    public final CatDrawable cat;

    public NameDialogListener(NekoLand nekoLand, EditText editText, CatDrawable catDrawable, ContextThemeWrapper contextThemeWrapper) {
        this.nekoLand = nekoLand;
        this.nameInput = editText;
        this.cat = catDrawable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String obj = this.nameInput.getText().toString().trim();
        // Empty or whitespace-only input returns early, leaving the cat's name unchanged and
        // saving nothing.
        if (TextUtils.isEmpty(obj)) {
            return;
        }
        CatDrawable catDrawable = this.cat;
        catDrawable.name = obj;
        this.nekoLand.prefs.addCat(catDrawable);
    }
}
