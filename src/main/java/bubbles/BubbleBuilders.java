/*
 * Returns a fresh, unconfigured bubble metadata builder on every call.
 */
package bubbles;

import android.app.Notification;

public final class BubbleBuilders {
    public static Notification.BubbleMetadata.Builder newBuilder() {
        return new Notification.BubbleMetadata.Builder();
    }
}
