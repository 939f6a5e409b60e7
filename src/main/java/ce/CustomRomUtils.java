/*
 * Reports a community custom build when either of two system properties, read through
 * LayoutDirectionUtils, is non-empty; TextUtils.isEmpty treats null and "" alike.
 */
package ce;

import android.text.TextUtils;

import be.LayoutDirectionUtils;

public final class CustomRomUtils {
    /**
     * A community build (LineageOS or CyanogenMod) sets its version property.
     */
    public static boolean isCustomRom() {
        return !TextUtils.isEmpty(LayoutDirectionUtils.getSystemProperty("ro.lineage.version"))
                || !TextUtils.isEmpty(LayoutDirectionUtils.getSystemProperty("ro.cm.version"));
    }
}
