// Stand-in for Firebase Performance's ApplicationInfo message (Firebase is not served).
package perfproto;

import com.google.protobuf.r_2;

/**
 * Setters assign fields directly and, unlike the generated protobuf message, record no field
 * presence.
 */
public final class ApplicationInfoMessage extends r_2 {
    public String appId = "";
    public AndroidInfoMessage androidInfo;

    public static final class Builder extends r_2.a_2<ApplicationInfoMessage> {
        Builder() {
            super(new ApplicationInfoMessage());
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setAppId(ApplicationInfoMessage message, String appId) {
        message.appId = appId;
    }

    public static void setAndroidInfo(ApplicationInfoMessage message, AndroidInfoMessage androidInfo) {
        message.androidInfo = androidInfo;
    }
}
