/*
 * Creates notification builders on channel "R_EGG" and tags them with the same shortcut id string
 * that ShortcutHelper uses.
 */
package app.easteregg;

import android.app.Notification;
import android.content.Context;

public final class NotificationHelper {

    public static Notification.Builder withShortcutId(Notification.Builder builder) {
        return builder.setShortcutId("com.android_r.egg.neko:allcats");
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context, "R_EGG");
    }
}
