/*
 * Reads the platform SDK level by reflection the first time SdkVersion is used, so this class also
 * loads where the Android build class is missing.
 */
package android.compat;

import kotlin.internal.PlatformImplementations;

public final class SdkCompat extends PlatformImplementations {

    public static final class SdkVersion {
        public static final Integer SDK_INT;

        static {
            Integer num2;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num2 = (Integer) obj;
                } else {
                    num2 = null;
                }
            } catch (Throwable unused) {
                num2 = null;
            }
            // Null means the level is unknown: the class is missing, the field is not an Integer,
            // any throwable occurred, or the value is zero or below.
            SDK_INT = (num2 != null && num2.intValue() > 0) ? num2 : null;
        }
    }
}
