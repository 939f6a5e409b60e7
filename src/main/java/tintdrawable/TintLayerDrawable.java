/*
 * Builds and unpacks repeat-tinted drawables for a layered progress-style drawable. create wraps a
 * resource drawable as a tiled RepeatTintDrawable tinted with SRC_IN. getTintLayer retrieves that
 * wrapper from a layer by its id.
 */
package tintdrawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class TintLayerDrawable extends LayerDrawable {
  public TintLayerDrawable(Drawable[] layers) { super(layers); }

  public static RepeatTintDrawable create(int drawableResId,
      int tint,
      Context context) {
    Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
    RepeatTintDrawable tintDrawable = new RepeatTintDrawable();
    // Starts fully opaque, tiling with repeatCount -1, and with a constant state that hands back
    // this same instance.
    tintDrawable.alpha = 255;
    tintDrawable.tintMode = PorterDuff.Mode.SRC_IN;
    tintDrawable.constantState = tintDrawable.new TintConstantState();
    tintDrawable.repeatCount = -1;
    tintDrawable.drawable = drawable;
    // Mutating before tinting gives the wrapped drawable its own state, so the alpha and color
    // filter set during draw do not reach other users of the same resource.
    tintDrawable.mutate();
    tintDrawable.setTint(tint);
    return tintDrawable;
  }

  @SuppressLint("NewApi")
  public RepeatTintDrawable getTintLayer(int layerResId) {
    Drawable layer = findDrawableByLayerId(layerResId);
    // The background layer is the RepeatTintDrawable itself, while both progress layers hold it in
    // a WrapperDrawable's drawable field; any other id throws.
    switch (layerResId) {
      case android.R.id.background:
        return (RepeatTintDrawable) layer;
      case android.R.id.secondaryProgress:
      case android.R.id.progress:
        WrapperDrawable wrapperDrawable = (WrapperDrawable) layer;
        return (RepeatTintDrawable) wrapperDrawable.drawable;
      default:
        throw new RuntimeException();
    }
  }
}
