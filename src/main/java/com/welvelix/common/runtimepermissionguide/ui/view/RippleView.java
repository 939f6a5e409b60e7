/*
 * Draws two effects behind the children of a LinearLayout: an expanding, fading circle while
 * rippling is set, and a stroked border while highlighted is set. Other code drives both by
 * calling setFraction and setHlAlpha. Each setter stores its value and schedules a redraw, and the
 * two flags are read on every dispatchDraw.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import stickyheader.AttributeUtils;

import tip.skill.tech.ora.R;

public class RippleView extends LinearLayout {

    public final Paint strokePaint = new Paint();
    public final Paint ripplePaint = new Paint();

    public boolean rippling;
    public boolean highlighted;
    public final int primaryColor;
    public float fraction;
    public int hlAlpha;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20);
        primaryColor = getResources().getColor(AttributeUtils.resolveResourceId(R.attr.colorPrimary,R.color.th_primary,context));
        strokePaint.setColor(primaryColor);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (rippling) {
            // The ripple centre sits two thirds across and halfway down, and its full radius is
            // the larger of those two offsets. For example, a 300x90 view gives centre (200, 45)
            // and radius 200 at fraction 1.
            float x = (getWidth() << 1) / 3f;
            float y = getHeight() / 2f;
            float r = Math.max(x, y);
            // Alpha falls linearly from the primary colour's own alpha at fraction 0 to zero at
            // fraction 1, so the circle fades as it grows.
            int origAlpha = primaryColor >>> 24;
            int alpha = Math.round(origAlpha * (1f - fraction));
            int origColor = ripplePaint.getColor();
            ripplePaint.setColor(primaryColor & 0xFFFFFF | alpha << 24);
            canvas.drawCircle(x, y, r * fraction, ripplePaint);
            ripplePaint.setColor(origColor);
        }

        if (highlighted) {
            int origColor = strokePaint.getColor();
            // The stroke colour keeps its RGB and gets hlAlpha in the top byte, so hlAlpha is
            // expected in 0..255. The previous colour is put back after drawing.
            strokePaint.setColor(origColor & 0xFFFFFF | this.hlAlpha << 24);
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), strokePaint);
            strokePaint.setColor(origColor);
        }

        // Children are drawn after both effects so they appear on top.
        super.dispatchDraw(canvas);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        // postInvalidate can be called from any thread, for example from an animator update.
        postInvalidate();
    }

    public void setHlAlpha(int hlAlpha) {
        this.hlAlpha = hlAlpha;
        postInvalidate();
    }
}
