// Stand-in for Firebase Messaging's shared-preferences queue (Firebase is not served): items kept
// in memory and stored under key, each followed by the separator.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferenceQueue {
    /**
     * Nothing is loaded from or saved to preferences here, unlike Firebase Messaging's queue,
     * which reads them when created.
     */
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
