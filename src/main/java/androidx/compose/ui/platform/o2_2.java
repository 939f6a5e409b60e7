package androidx.compose.ui.platform;

import android.app.Notification;
import android.app.Person;

/**
 * Outlined platform calls for a cat's messaging-style notification.
 */
public final class o2_2 {
    public static Person.Builder e() {
        return new Person.Builder();
    }

    public static Person.Builder f(Person.Builder builder) {
        return builder.setImportant(true);
    }

    public static Notification.MessagingStyle d(Person person) {
        return new Notification.MessagingStyle(person);
    }
}
