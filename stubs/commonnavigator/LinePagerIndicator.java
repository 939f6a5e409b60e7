// Stand-in for MagicIndicator's line indicator (the library is not served): a rounded line under
// the selected title that slides with the pages.
package commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.geometry.IntRect;
import ui.scroll.RectUtils;

public class LinePagerIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF lineRect = new RectF();
    public List positions = new ArrayList();
    public float lineHeight;
    public float roundRadius;

    public LinePagerIndicator(Context context, int color) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        roundRadius = lineHeight / 2;
    }

    public void onPositionDataProvide(List positions) {
        this.positions = positions;
    }

    /** Places the line between the titles at position and position + 1. */
    public void onPageScrolled(int position, float positionOffset) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        IntRect current = RectUtils.getRectAt(position, positions);
        IntRect next = RectUtils.getRectAt(position + 1, positions);
        // The line always spans the titles' content bounds, as in MagicIndicator's
        // MODE_WRAP_CONTENT; the library's default mode spans the whole title and eases the ends
        // with interpolators.
        lineRect.left = current.contentLeft + (next.contentLeft - current.contentLeft) * positionOffset;
        lineRect.right = current.contentRight + (next.contentRight - current.contentRight) * positionOffset;
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
