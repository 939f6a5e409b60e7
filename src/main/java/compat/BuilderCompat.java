/*
 * Applies one fixed option to a shortcut builder or a bubble-metadata builder and returns that
 * same builder, so callers can chain more setters before build().
 */
package compat;

import android.app.Notification;
import android.content.pm.ShortcutInfo;

public final class BuilderCompat {
    /**
     * A conversation shortcut that a bubble can use must be long-lived.
     */
    public static ShortcutInfo.Builder withShortcutOptions(ShortcutInfo.Builder builder) {
        return builder.setLongLived(true);
    }

    /**
     * The notification stays in the shade beside its bubble.
     */
    public static Notification.BubbleMetadata.Builder withBubbleOptions(Notification.BubbleMetadata.Builder builder) {
        return builder.setSuppressNotification(false);
    }
}
