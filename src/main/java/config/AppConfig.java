/*
 * Reads one boolean from the app's private "main" preferences file, where a missing key reads as
 * false; nothing in this class writes it.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the "main" preferences.
 */
public final class AppConfig {
    /**
     * Debug mode is the "debug_enabled" flag; it is off unless set.
     */
    public static boolean isDebugEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("debug_enabled", false);
    }
}
