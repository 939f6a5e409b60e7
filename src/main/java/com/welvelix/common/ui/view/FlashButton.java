package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import viewkit.FlashState;

/**
 * Sweeps a wide, fading diagonal white line across the button, then pauses 2000 ms between passes.
 */
public class FlashButton extends AppCompatButton {

    public FlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        flashState.view = this;

        flashState.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flashState.paint.setStyle(Paint.Style.STROKE);
        flashState.paint.setColor(Color.WHITE);
        flashState.paint.setStrokeWidth(100);
        flashState.path = new Path();

        // Convert DP to pixels
        final float density = context.getResources().getDisplayMetrics().density;
        // The speed is 8dp per frame in pixels, kept at least 1 so the offset always advances.
        int flashSpeed = Math.round(8 * density);

        if (flashSpeed == 0) {
            flashSpeed = 1;
        }

        flashState.speed = flashSpeed;
    }

    public void setFlashEnabled(boolean enabled) {
        flashState.enabled = enabled;
        if (flashState.view != null) {
            flashState.view.invalidate();
        }
    }

    public int getFlashColor() {
        return flashState.paint.getColor();
    }

    public void setFlashColor(int color) {
        flashState.paint.setColor(color);
    }

    @Override
    public final void onDetachedFromWindow() {
        final FlashState state = flashState;

        if (state.view != null) {
            // Drops a pending restart so no callback stays queued for a detached view; the pause
            // ends with it, so the flash runs again once the view is drawn after re-attaching.
            state.view.removeCallbacks(state.restartRunnable);
            state.waiting = false;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final FlashState state = flashState;
        // Check state vars and early out
        if (!state.view.isEnabled()
            || !state.enabled
            || state.waiting) {
            return;
        }

        final int w = state.view.getWidth();
        final int h = state.view.getHeight();

        // Are we just starting to flash?
        if (state.firstDraw) {
            state.firstDraw = false;
            // Start flashing off screen to the left
            state.offset = -h;
            state.waiting = true;

            // Kick off the animation again after waiting for the
            // given time
            state.view.postDelayed(state.restartRunnable, 2000L);
        } else {
            // Set up the line
            state.path.reset();
            // The line is drawn at 45 degrees, from bottom-left to top-right. It extends 50px past
            // the edges so the 100px stroke covers the corners.
            state.path.moveTo(state.offset - 50, h + 50); // start bottom left
            state.path.lineTo(state.offset + h + 50, -50); // shoot to upper right
            state.path.close();

            // Figure out a color, alpha blend in, out
            // Alpha the line to give it a fading motion
            double alpha;
            final double t = (double) h * 2;
            // Alpha rises from 0.1 to 0.3 until flash1, then falls. For example, w 200 and h 50
            // give flash1 = 300 * 0.3 - 50 = 40. Alpha is 0.1 at offset -50, 0.3 at 40, and 0.1
            // again at 250.
            final double flash1 = (w + t) * 0.3 - h;
            if (state.offset < flash1) {
                alpha = 0.1 + (0.3 - 0.1) * ((state.offset + h) / (flash1 + h));
            } else {
                alpha = 0.3 - (0.3 - 0.1) * ((state.offset - flash1) / (w - flash1 + h));
            }
            // This overwrites the alpha of any colour passed to setFlashColor.
            state.paint.setAlpha((int) (alpha * 255));

            // Draw it
            canvas.drawPath(state.path, state.paint);

            // Increment the flash by X pixels
            state.offset += state.speed;

            // Did it move off to the far right edge?
            if (state.offset >= w + h + 50) {
                // Then wait the given time before kicking off the animation again
                state.offset = -h;
                state.waiting = true;
                state.view.postDelayed(state.restartRunnable, 2000L);
            } else {
                // Draw the next frame
                state.view.postInvalidate();
            }
        }
    }

    public final FlashState flashState = new FlashState();
}
