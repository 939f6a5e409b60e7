/*
 * Starts a ShortcutInfo builder with the shortcut id that NotificationHelper also attaches to
 * notifications.
 */
package app.easteregg;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutHelper {

    public static ShortcutInfo.Builder createShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "com.android_r.egg.neko:allcats");
    }
}
