// Stand-in for Firebase Performance's AndroidApplicationInfo message (Firebase is not served).
package perfproto;

import android.os.Build;

import com.google.protobuf.r_2;

public final class AndroidInfoMessage extends r_2 {
    public String packageName = "";
    public String sdkVersion = "";
    public String versionName = "";

    public static final class Builder extends r_2.a_2<AndroidInfoMessage> {
        Builder() {
            super(new AndroidInfoMessage());
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setPackageName(AndroidInfoMessage message, String packageName) {
        message.packageName = packageName;
    }

    /** Sets the SDK version to the platform's version code. */
    public static void applySdkVersion(AndroidInfoMessage message) {
        // This stub stores the platform's API level, unlike Firebase Performance, which sets this
        // field to its own SDK version.
        message.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static void setVersionName(AndroidInfoMessage message, String versionName) {
        message.versionName = versionName;
    }
}
