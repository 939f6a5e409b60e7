/*
 * Walks a fixed list of package names in order and returns the first one the package manager knows
 * and reports as disabled in any of three ways. Unknown packages are skipped, so the result is
 * null when none qualify.
 */
package target;

import android.content.Context;
import android.content.pm.PackageManager;

/** Finds a sibling app that is installed but disabled. */
public final class TargetAppFinder {
    public static final String[] TARGET_PACKAGES = {
        "storage.manager.ora",
        "antivirus.security.clean.master.battery.ora",
        "phone.clean.master.battery.antivirus.ora",
        "battery.clean.master.antivirus.ora",
    };

    /** Returns the first sibling package that is installed and disabled, or null. */
    public static String findTargetPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : TARGET_PACKAGES) {
            int state;
            try {
                // The package manager throws IllegalArgumentException for a package it does not
                // have, so that name is skipped rather than ending the search.
                state = packageManager.getApplicationEnabledSetting(packageName);
            } catch (IllegalArgumentException notInstalled) {
                continue;
            }
            // Default and enabled states fall through; list order decides which of several
            // disabled packages wins.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return packageName;
            }
        }
        return null;
    }
}
