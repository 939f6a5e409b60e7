/**
 * Stand-in for the emoji2 views helper's input connection (not served here): deleting next to an
 * emoji removes the whole emoji.
 */
package emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputWrapper extends InputConnectionWrapper {
    public final TextView textView;

    public EmojiInputWrapper(TextView textView, InputConnection connection, EditorInfo editorInfo) {
        // editorInfo is ignored; emoji2's input connection hands it to
        // EmojiCompat.updateEditorInfo once EmojiCompat is configured.
        super(connection, false);
        this.textView = textView;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return (EmojiCompat.isConfigured() && EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(),
                beforeLength, afterLength, false)) || super.deleteSurroundingText(beforeLength, afterLength);
    }
}
