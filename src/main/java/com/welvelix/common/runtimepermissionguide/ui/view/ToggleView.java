/*
 * Draws a switch-like control: a rounded horizontal track, a shadowed thumb whose position follows
 * progress from 0 to 1, and, when checked and not pressed, a pulse circle that grows and fades
 * with the same progress. The on and off colours come from styled attributes, with built-in
 * fallbacks. Callers animate the control through setProgress, which stores the value and schedules
 * a redraw.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import styleable.ToggleStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ToggleView extends View {

    public final int onColor;
    public final int offColor;
    public final float density;
    public final Paint trackPaint;
    public final Paint thumbPaint = new Paint();
    public final Paint pulsePaint;

    public boolean checked;
    public boolean pressed;
    public final int thumbColor;
    public float progress;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Index 1 of ToggleStyleable.ATTRS is read as the on colour and index 0 as the off colour.
        // The array is recycled even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, ToggleStyleable.ATTRS,0,0);
        try {
            onColor = a.getColor(1, 0xFF87D065);
            offColor = a.getColor(0, 0xFF5BA547);
        } finally {
            a.recycle();
        }

        thumbPaint.setAntiAlias(true);
        thumbColor = 0xFFB0B0B0;
        thumbPaint.setColor(thumbColor);
        float blurRadius = 5f;
        // Integer.MIN_VALUE as a colour is 0x80000000, which is half-transparent black. The
        // hardware renderer only draws shadow layers on shapes from API 28, so the view uses a
        // software layer.
        thumbPaint.setShadowLayer(blurRadius, 3f, 3f, Integer.MIN_VALUE);
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);

        trackPaint = new Paint();
        trackPaint.setColor(0xFF868686);

        pulsePaint = new Paint();
        pulsePaint.setColor(0x7787D065);

        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (checked) {
            trackPaint.setColor(offColor);
            thumbPaint.setColor(onColor);
        }

        // All geometry is in pixels. With density 2, pieceSide is 40, the end caps have radius 10
        // and the thumb radius is 20/1.2, about 16.7. The track is 20 high, and in a 100-wide view
        // it runs from x=30 to x=70.
        float pieceSide = 20 * density;
        float dotRadius = pieceSide / 2;
        float trackRadius = 5f * density;
        float trackLeft = (width - pieceSide) / 2;
        float trackTop = (height - dotRadius) / 2;

        canvas.drawCircle(trackLeft, height / 2f, trackRadius, trackPaint);
        canvas.drawCircle(width - trackLeft, height / 2f, trackRadius, trackPaint);
        canvas.drawRect(trackLeft, trackTop, width - trackLeft, height - trackTop, trackPaint);

        // Progress 0 puts the thumb on the left cap and 1 on the right cap. In the 100-wide
        // example, progress 0.5 gives x = 30 + 0.5*40 = 50.
        float pointX = trackLeft + progress * (width - 2 * trackLeft);
        canvas.drawCircle(pointX, height / 2f, dotRadius / 1.2f, thumbPaint);

        if (checked && !pressed) {
            // The pulse's alpha scales with 1 - progress while its radius grows to 2*dotRadius at
            // progress 1. For example, progress 0.5 gives half the base alpha and radius
            // dotRadius.
            int origAlpha = thumbColor >>> 24;
            int alpha = Math.round(origAlpha * (1f - progress));
            pulsePaint.setColor(thumbColor & 0xFFFFFF | alpha << 24);
            canvas.drawCircle(width / 2f, height / 2f, 2 * dotRadius * progress, pulsePaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
