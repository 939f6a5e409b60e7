/*
 * Uses the same private "main" preferences file as AppConfig. The flag reads as false until other
 * code writes it, and this class never does.
 */
package developer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Developer mode is on once the developer door has been opened ("developer_door_opened" in the
 * "main" preferences).
 */
public final class DeveloperConfig {
    public static boolean isDeveloperModeEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("developer_door_opened", false);
    }
}
