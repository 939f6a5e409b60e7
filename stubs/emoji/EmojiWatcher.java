/**
 * Stand-in for the emoji2 views helper's text watcher (not served here): while enabled and
 * EmojiCompat is loaded, it replaces emoji in text typed into the field.
 */
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public EmojiCompat.InitCallback initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Processes the field's whole text once EmojiCompat has loaded. */
    public static void refreshText(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            EmojiCompat.get().process(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike emoji2's watcher, this one leaves text typed while EmojiCompat is still loading
        // unprocessed, since initCallback is never registered.
        if (enabled && !editText.isInEditMode() && count > 0 && s instanceof Editable
                && EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
