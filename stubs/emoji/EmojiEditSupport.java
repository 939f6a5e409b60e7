/**
 * Stand-in for the emoji2 views helper's EditText helper (not served here): holds the field and
 * its emoji text watcher.
 */
package emoji;

import android.widget.EditText;

public final class EmojiEditSupport {
    public final Config config;

    public EmojiEditSupport(EditText editText) {
        this.config = new Config(editText);
    }

    public static final class Config {
        public final EditText editText;
        public final EmojiWatcher textWatcher;

        public Config(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiWatcher(editText);
            editText.addTextChangedListener(textWatcher);
        }
    }
}
