/*
 * Compares the running SDK level with Lollipop, API 21; the result is true on that level and
 * above.
 */
package versioning;

import android.os.Build;

/** Platform version checks. */
public final class VersionChecks {
    /** Heads-up notifications (and their custom view) exist from Android 5.0. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
