/*
 * Ring-shaped progress indicator with two modes. In determinate mode dispatchDraw paints a full
 * track ring and then a progress arc running clockwise from the top, both inside arcBounds set in
 * onMeasure. In indeterminate mode those rings are skipped and a child ImageView shows an
 * IndeterminateDrawable sized in onLayout. setIndeterminate switches modes by showing and starting
 * or hiding and stopping that drawable, and hiding the view or detaching it also stops it.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import stickyheader.ResourceIds;
import app.util.AppUtils;
import viewkit.IndeterminateDrawable;

public class CircularProgressBar extends FrameLayout {

    /**
     * Not final because setProgressColor replaces it together with the drawable's color list.
     */
    public int progressColor;
    public final int trackColor;
    public final int strokeWidth;
    public final int backgroundColor;

    /**
     * setMax keeps this at 1 or more, so the sweep in dispatchDraw never divides by zero.
     */
    public int max = 100;
    public int progress = 0;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF arcBounds;

    public final ImageView indeterminateView;

    public final IndeterminateDrawable indeterminateDrawable;

    public boolean indeterminate = false;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 先读取 attrs
        boolean strokeCapRounded;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.circularProgressBarAttrs, 0, 0);
            try {
                progressColor = typedArray.getColor(
                    4,
                    0xff3a82ba
                );
                // Without an explicit track color, the track uses the progress color's red, green
                // and blue at alpha 48 of 255, giving a faint ring that matches a custom progress
                // color.
                if (typedArray.hasValue(3)) {
                    trackColor = typedArray.getColor(
                        3,
                        0x6451b0f9
                    );
                } else {
                    trackColor = Color.argb(48, Color.red(progressColor), Color.green(progressColor), Color.blue(progressColor));
                }

                strokeWidth = typedArray.getDimensionPixelSize(
                    2,
                    AppUtils.dpToPx(3)
                );
                strokeCapRounded = typedArray.getBoolean(
                    1,
                    false
                );

                backgroundColor = typedArray.getColor(
                    0,
                    Color.TRANSPARENT
                );
            } finally {
                typedArray.recycle();
            }
        } else {
            // Same defaults as the attribute branch, except that the track color is fixed here
            // instead of being derived from the progress color.
            progressColor = 0xff3a82ba;
            trackColor = 0x6451b0f9;
            strokeWidth = AppUtils.dpToPx(3);
            strokeCapRounded = false;
            backgroundColor = Color.TRANSPARENT;
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if (strokeCapRounded) {
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        arcBounds = new RectF();

        indeterminateView = new ImageView(context);
        indeterminateView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The child fills this layout and starts GONE; setIndeterminate makes it visible.
        addView(indeterminateView);

        indeterminateDrawable = new IndeterminateDrawable(getContext(), this);
        IndeterminateDrawable.DrawState drawState = indeterminateDrawable.drawState;
        drawState.trackColor = trackColor;
        // The drawable gets a one-entry color list holding the progress color, with its index on
        // that entry; setProgressColor repeats this.
        drawState.colors = new int[]{progressColor};
        drawState.colorIndex = 0;
        indeterminateView.setImageDrawable(indeterminateDrawable);
        indeterminateView.setVisibility(GONE);
        indeterminateView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The drawable is square, using the smaller measured side. Example: size 100 px and stroke
        // 6 px give radius (100 - 12) / 2 = 44, with 24 and 12 passed as the stroke-based sizes.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size <= 0) {
            // Fall back to 50dp while not measured yet
            size = AppUtils.dpToPx(50);
        }

        double radius = (size - strokeWidth * 2) / 2d;
        indeterminateDrawable.setSizeParameters(size, size, radius, strokeWidth, strokeWidth * 4, strokeWidth * 2);
        indeterminateDrawable.drawState.alpha = 255;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        IndeterminateDrawable.DrawState drawState = indeterminateDrawable.drawState;
        drawState.colors = new int[]{progressColor};
        drawState.colorIndex = 0;

        invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The fill is painted under the children, so the indeterminate view shows on it; the
        // rings are painted after them.
        if (backgroundColor != Color.TRANSPARENT) {
            fillPaint.setColor(backgroundColor);
            canvas.drawOval(arcBounds, fillPaint);
        }

        super.dispatchDraw(canvas);

        if (!indeterminate) {
            strokePaint.setColor(trackColor);
            canvas.drawOval(arcBounds, strokePaint);

            strokePaint.setColor(progressColor);
            // The sweep starts at -90 degrees, the top of the ring, and runs clockwise: progress
            // 25 with max 100 gives 360 * 25 / 100 = 90 degrees, a quarter ring. The float factor
            // keeps fractional sweeps.
            canvas.drawArc(arcBounds, -90, 360f * progress / max, false, strokePaint);
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the drawable's animation when the view leaves the window.
        if (indeterminateDrawable != null) {
            indeterminateDrawable.stop();
            indeterminateDrawable.setVisible(false, false);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Insetting by half the stroke keeps the full stroke width inside the view: width 100 px
        // with a 6 px stroke gives bounds from 3 to 97.
        arcBounds.set(strokeWidth / 2f,
            strokeWidth / 2f,
            getMeasuredWidth() - strokeWidth / 2f,
            getMeasuredHeight() - strokeWidth / 2f);
    }

    public synchronized void setIndeterminate(boolean indeterminate) {
        // Asking for the current mode does nothing; a change also invalidates so the rings appear
        // or vanish.
        if (indeterminate != this.indeterminate) {
            this.indeterminate = indeterminate;
            if (this.indeterminate) {
                indeterminateView.setVisibility(VISIBLE);
                indeterminateDrawable.start();
            } else {
                indeterminateView.setVisibility(GONE);
                indeterminateDrawable.stop();
            }
            invalidate();

        }
    }

    public void setMax(int max) {
        if (this.max != max) {
            // Values below 1 become 1.
            this.max = Math.max(1, max);
            invalidate();
        }
    }

    public void setProgress(int progress) {
        if (this.progress != progress) {
            // The value is clamped to 0..max: -5 gives 0, and 150 with max 100 gives 100. The
            // equality check uses the raw value, before clamping.
            this.progress = Math.min(Math.max(0, progress), max);
            invalidate();
        }
    }

    public void setStrokeCapRounded(boolean roundCap) {
        strokePaint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        Drawable drawable = indeterminateDrawable;
        // The drawable is still null if this runs before the constructor has assigned it.
        if (drawable != null) {
            drawable.setVisible(v == VISIBLE, false);

            if (v != VISIBLE) {
                // Hiding stops the animation, but showing the view again does not call start; only
                // setIndeterminate does.
                indeterminateDrawable.stop();
            }
        }
    }
}
