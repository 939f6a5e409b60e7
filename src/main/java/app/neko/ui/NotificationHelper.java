/*
 * Static helpers: one builds a high-importance notification channel with a fixed id and the given
 * name, the other clips a canvas to everything outside a rectangle.
 */
package app.neko.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class NotificationHelper {
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel("ora_tips_reminder", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void clipOutsideRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
