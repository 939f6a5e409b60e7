/*
 * Independent static queries about the running app and device, each reading from the given Context
 * or from the android.os.SystemProperties class. Failures are logged through the shared logger and
 * turned into "" or false rather than thrown.
 */
package be;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import app.core.Logger;

/**
 * Static helpers for the process name, system properties, layout direction, declared
 * permissions and screen size.
 */
public final class LayoutDirectionUtils {
    public static final Logger logger = new Logger("LayoutDirectionUtils");
    /**
     * The current process name, cached once found.
     */
    public static String processName;

    /**
     * Reads a system property; a missing property or a failed read gives "".
     */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; get is static, hence the null receiver
            // passed to invoke.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            // Every exception, including a missing class or method, is logged together with the
            // key.
            logger.error("Fail to read system property " + key, e);
            return "";
        }
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * True when the app's manifest requests the permission.
     */
    public static boolean isPermissionDeclared(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests no permissions, and that
            // case also ends in false.
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (permission.equals(requested)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is logged and the method answers false.
            logger.error(null, e);
        }
        return false;
    }

    public static Point getScreenSize(Context context) {
        // The sizes are in pixels, as the resources' display metrics report them.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
