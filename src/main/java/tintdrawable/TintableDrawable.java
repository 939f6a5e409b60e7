/*
 * Draws a RepeatTintDrawable's inner drawable repeatedly across its bounds, scaled to the bounds
 * height, with alpha and a color filter applied on each draw. An explicit color filter takes
 * precedence over the tint filter. updateTintFilter rebuilds the tint filter from the tint list,
 * the tint mode and the current drawable state. It runs on tint changes and on state changes.
 */
package tintdrawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class TintableDrawable
    extends Drawable
    implements Tintable {
  public int alpha;
  public ColorFilter colorFilter;
  public ColorStateList tintList;
  public PorterDuff.Mode tintMode;
  public PorterDuffColorFilter tintFilter;
  public TintConstantState constantState;

  public final class TintConstantState
      extends ConstantState {
    /**
     * Returns this very instance, not a copy, so every drawable created from this state shares
     * alpha, tint and bounds.
     */
    @Override public Drawable newDrawable() { return TintableDrawable.this; }
    @Override public int getChangingConfigurations() { return 0; }
  }

  @Override public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // A zero-width or zero-height bounds draws nothing and leaves the canvas untouched.
    if (bounds.width() != 0 && bounds.height() != 0) {
      int saveCount = canvas.save();
      canvas.translate(bounds.left, bounds.top);
      int width = bounds.width();
      int height = bounds.height();

      {
        // Do the drawing
        RepeatTintDrawable repeatDrawable = (RepeatTintDrawable) this;
        {
          repeatDrawable.drawable.setAlpha(repeatDrawable.alpha);
          {
            // An explicit color filter wins; the tint filter is used only when none is set, and
            // with neither the inner drawable keeps its previous filter.
            ColorFilter cf = repeatDrawable.colorFilter;
            if (cf == null) {
              cf = repeatDrawable.tintFilter;
            }
            if (cf != null) {
              repeatDrawable.drawable.setColorFilter(cf);
            }
          }
          {
            int intrinsicHeight = repeatDrawable.drawable.getIntrinsicHeight();
            // Height is scaled to the inner drawable's intrinsic height, and progress is the
            // bounds width in those scaled units. For example, bounds 300x40 with a 20x20 drawable
            // give scale 2 and progress 150.
            float scale = (float)height / intrinsicHeight;
            canvas.scale(scale, scale);
            float progress = width / scale;
            int repeatCount = repeatDrawable.repeatCount;
            if (repeatCount < 0) {
              int intrinsicWidth = repeatDrawable.drawable.getIntrinsicWidth();
              // Tiling: with the numbers above, copies start at 0, 20, …, 140, which gives 8
              // tiles; the last one may run past progress.
              for (int i = 0; i < progress; i += intrinsicWidth) {
                repeatDrawable.drawable.setBounds(i, 0, i + intrinsicWidth, intrinsicHeight);
                repeatDrawable.drawable.draw(canvas);
              }
            } else {
              // Counted mode splits the width into equal slots and centres one copy in each:
              // repeatCount 3 over 150 gives step 50, centres 25, 75 and 125, and bounds 15–35,
              // 65–85 and 115–135.
              float step = progress / repeatCount;
              for (int i = 0; i < repeatDrawable.repeatCount; ++i) {
                int intrinsicWidth = repeatDrawable.drawable.getIntrinsicWidth();
                float center = (i + 0.5F) * step;
                float radius = intrinsicWidth / 2.0F;
                repeatDrawable.drawable.setBounds(Math.round(center - radius),
                    0,
                    Math.round(center + radius),
                    intrinsicHeight);
                repeatDrawable.drawable.draw(canvas);
              }
            }
          }
        }
      }

      canvas.restoreToCount(saveCount);
    }
  }

  @Override public final int getAlpha() { return alpha; }

  @Override public final ColorFilter getColorFilter() { return colorFilter; }

  @Override public final ConstantState getConstantState() { return constantState; }

  @Override public final int getOpacity() { return PixelFormat.TRANSLUCENT; }

  @Override public final boolean isStateful() {
    // Reports state changes as relevant only when the tint list varies by state; a single color
    // from setTint does not.
    return tintList != null && tintList.isStateful();
  }

  @Override public final boolean onStateChange(int[] state) { return updateTintFilter(); }

  @Override public final void setAlpha(int alpha) {
    if (this.alpha != alpha) {
      this.alpha = alpha;
      invalidateSelf();
    }
  }

  @Override public final void setColorFilter(ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    invalidateSelf();
  }

  @Override public final void setTint(int tint) {
    setTintList(ColorStateList.valueOf(tint));
  }

  @Override public final void setTintList(ColorStateList tintList) {
    this.tintList = tintList;
    if (updateTintFilter()) {
      invalidateSelf();
    }
  }

  @Override public final void setTintMode(PorterDuff.Mode tintMode) {
    this.tintMode = tintMode;
    if (updateTintFilter()) {
      invalidateSelf();
    }
  }

  /**
   * Returns whether a redraw is needed: always true when a filter is rebuilt, and true on clearing
   * only if a filter existed before.
   */
  public final boolean updateTintFilter() {
    boolean changed;
    if (tintList != null && tintMode != null) {
      // Colour is picked for the current drawable state, falling back to transparent 0 when the
      // list has no match.
      int color = tintList.getColorForState(getState(), 0);
      tintFilter = new PorterDuffColorFilter(color, tintMode);
      changed = true;
    } else {
      changed = tintFilter != null;
      tintFilter = null;
    }
    return changed;
  }
}
