package androidx.compose.ui.platform;

import android.app.Person;

/**
 * Outlined platform call for the cat that speaks in a messaging-style notification.
 */
public final class n2_2 {
    public static Person.Builder e(Person.Builder builder) {
        return builder.setBot(true);
    }
}
