package ora.tips.appenable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import colors.ThemeColors;

import tip.skill.tech.ora.R;

import app.util.AppUtils;

/**
 * Frame layout that dims itself and its children with a half-transparent black layer, then clears
 * a rounded strip at the bottom.
 */
public class GuideOverlayView extends FrameLayout {
    public GuideOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dim layer covers them.
        super.dispatchDraw(canvas);
        RectF rectF = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ThemeColors.ColorResolver.resolve(getContext(), R.color.half_transparent_black));
        canvas.drawRect(rectF, paint);
        // Punch a transparent rounded hole near the bottom of the dimmed overlay
        paint.setColor(Color.TRANSPARENT);
        // SRC_OUT with a fully transparent colour leaves zero alpha wherever it draws, so the
        // rounded rect erases the dim layer and any child drawing beneath it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The strip spans the width less 20 dp on each side, is 70 dp tall from the bottom edge
        // and has 8 dp corners.
        float sideMargin = AppUtils.dpToPx(20.0f);
        float holeHeight = AppUtils.dpToPx(70.0f);
        float cornerRadius = AppUtils.dpToPx(8.0f);
        canvas.drawRoundRect(sideMargin, getHeight(), getWidth() - sideMargin, getHeight() - holeHeight, cornerRadius, cornerRadius, paint);
    }
}
