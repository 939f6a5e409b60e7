/*
 * Reads the app's own PackageInfo from the package manager and exposes its version code and name,
 * falling back to 0 or null when the lookup fails. It also builds a one-line device description
 * from Build constants and the version name.
 */
package hg;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.Logger;

/**
 * The app's version and a short description of the device.
 */
public final class DeviceInfoHelper {
    public static final Logger logger = Logger.forClass(DeviceInfoHelper.class);

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which already holds the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged and swallowed, and callers see a null result.
            logger.error(null, e);
            return null;
        }
    }

    /**
     * The version code, or 0 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Null when the package info can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * Maker, model, Android release and app version, e.g. "Google Pixel 7, Android 14, 1.0".
     */
    public static String getDeviceInfo(Context context) {
        // A null version name is appended as the text "null".
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", "
                + getVersionName(context);
    }
}
