/*
 * Draws a full track circle and a coloured arc centred in its bounds, and animates the arc with a
 * ValueAnimator that repeats forever. Each frame writes rotation and sweep into drawState and then
 * invalidates; draw reads them back. drawState is therefore the only link between the animation
 * and the drawing.
 */
package viewkit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The spinning ring of an indeterminate CircularProgressBar: an arc that turns and breathes. */
public final class IndeterminateDrawable extends Drawable implements Animatable {
    /**
     * One full turn of the arc takes this many milliseconds.
     */
    private static final long CYCLE_DURATION = 1332L;

    /** What is drawn: track and arc colours, alpha and the ring's geometry. */
    public static final class DrawState {
        public int trackColor;
        public int[] colors;
        public int colorIndex;
        public int alpha = 255;
        public float strokeWidth;
        public double centerRadius;
        public float rotation;
        public float sweepAngle = 20f;
    }

    public final DrawState drawState = new DrawState();
    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;
    private int width;
    private int height;

    public IndeterminateDrawable(Context context, View parent) {
        this.parent = parent;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float density = context.getResources().getDisplayMetrics().density;
        // Default sizes are in density-independent units: at density 2 this gives an 80 by 80
        // drawable, radius 17.5 and stroke 5.
        setSizeParameters(40 * density, 40 * density, 8.75 * density, 2.5 * density, 10 * density, 5 * density);
    }

    /** Sets the drawable's size and the ring's radius and stroke; the arrow sizes are not drawn. */
    public void setSizeParameters(double width, double height, double centerRadius, double strokeWidth,
                                  float arrowWidth, float arrowHeight) {
        // Sizes round up, so 40.5 becomes 41.
        this.width = (int) Math.ceil(width);
        this.height = (int) Math.ceil(height);
        drawState.centerRadius = centerRadius;
        drawState.strokeWidth = (float) strokeWidth;
        paint.setStrokeWidth((float) strokeWidth);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = (float) drawState.centerRadius;
        if (radius <= 0) {
            // A radius of zero or less fits the ring inside the bounds, minus one stroke width: 80
            // by 80 bounds with stroke 5 give 35.
            radius = Math.min(bounds.width(), bounds.height()) / 2f - drawState.strokeWidth;
        }
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
            bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        paint.setColor(drawState.trackColor);
        // setColor resets the alpha, so the alpha is applied after it, scaled by drawState.alpha:
        // a colour alpha of 128 with drawState.alpha 128 rounds to 64.
        paint.setAlpha(Math.round(((drawState.trackColor >>> 24) * drawState.alpha) / 255f));
        canvas.drawOval(arcBounds, paint);
        // With no colours, the fixed fallback is used; otherwise colorIndex wraps by modulo, so
        // index 5 of three colours picks the third.
        int color = drawState.colors == null || drawState.colors.length == 0
            ? 0xff3a82ba : drawState.colors[drawState.colorIndex % drawState.colors.length];
        paint.setColor(color);
        paint.setAlpha(Math.round(((color >>> 24) * drawState.alpha) / 255f));
        // Subtracting 90 puts rotation 0 at the top, because canvas angles start at three o'clock.
        canvas.drawArc(arcBounds, drawState.rotation - 90f, drawState.sweepAngle, false, paint);
    }

    @Override
    public void start() {
        // A running animator is kept, so repeated start calls never stack animators.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // At fraction 0.25, rotation is 90 and sweep is 20 plus 250 times sin(pi/4), about 197
            // degrees.
            float fraction = (float) animation.getAnimatedValue();
            drawState.rotation = fraction * 360f;
            // The arc grows to 270 degrees in the first half of a turn and shrinks back in the second.
            drawState.sweepAngle = 20f + 250f * (float) Math.sin(Math.PI * fraction);
            invalidateSelf();
            // The parent view is invalidated too, so its drawing also refreshes on every frame.
            if (parent != null) {
                parent.invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Dropping the cancelled animator lets the next start build a new one.
            animator.cancel();
            animator = null;
        }
        // Rotation and sweep return to their initial values, so a stopped ring draws as a short
        // arc at the top.
        drawState.rotation = 0f;
        drawState.sweepAngle = 20f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is kept in drawState rather than on the paint, because draw rewrites the paint's
        // alpha from it every time.
        drawState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
