/*
 * Both methods return the mode that unsafeCheckOpNoThrow reports for one op, uid and package, to
 * be compared with constants such as MODE_ALLOWED.
 */
package compat;

import android.app.AppOpsManager;

/**
 * App-op checks that need API 29 (unsafeCheckOpNoThrow).
 */
public final class AppOpsHelper {
    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }

    public static int checkOverlayOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, packageName);
    }
}
