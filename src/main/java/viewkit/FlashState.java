/*
 * Shared mutable state that a flash button reads and updates while drawing; restartRunnable ends a
 * pause and requests the next frame.
 */
package viewkit;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** The sweeping flash of a FlashButton: where the line is and whether it waits between passes. */
public final class FlashState {
    public View view;
    public Paint paint;
    public Path path;
    public int speed;
    public int offset;
    public boolean enabled = true;
    public boolean firstDraw = true;
    public boolean waiting;

    /** Ends the pause between two passes and draws the next one. */
    public final Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before invalidating, so the redraw already sees the pause as
            // over; with no view, only the flag changes.
            waiting = false;
            if (view != null) {
                view.invalidate();
            }
        }
    };
}
