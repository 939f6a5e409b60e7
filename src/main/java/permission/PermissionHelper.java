/*
 * Thin wrapper over ContextCompat.checkSelfPermission; the result is PackageManager's granted or
 * denied constant, returned unchanged.
 */
package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionHelper {
    /**
     * Request flags; none are set.
     */
    public static int flags;

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
