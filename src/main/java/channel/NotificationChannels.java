/*
 * Builds the reminder notification channel under a fixed id; the caller supplies the visible name
 * and must still register the returned channel with NotificationManager.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channels. */
public final class NotificationChannels {
    /**
     * Once registered, a channel keeps this id, so a different value would create a separate
     * channel.
     */
    public static final String REMINDER_CHANNEL_ID = "ora_tips_reminder";

    /** The reminder channel, high importance so the reminder can show heads-up. */
    public static NotificationChannel create(String name) {
        return new NotificationChannel(REMINDER_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
