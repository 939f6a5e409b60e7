/*
 * Thin static wrappers that add dynamic shortcuts to a ShortcutManager and set the content MIME
 * types an EditorInfo accepts.
 */
package app.easteregg;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

public final class InputShortcutUtils {

    public static void addDynamicShortcuts(ShortcutManager shortcutManager, ArrayList list) {
        shortcutManager.addDynamicShortcuts(list);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
