/*
 * Package check through PackageManager: isAppEnabled reads the enabled flag of the app's
 * ApplicationInfo, fetched with flags 0 so no extra data is requested.
 */
package packages;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    /**
     * True when the package is installed and enabled; a missing package counts as not enabled.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
