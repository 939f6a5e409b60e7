/*
 * Holds the drawable that draw repeats: negative repeatCount tiles it, otherwise places evenly
 * spaced copies.
 */
package tintdrawable;

import android.graphics.drawable.Drawable;

public final class RepeatTintDrawable extends TintableDrawable {
  public int repeatCount;

  public Drawable drawable;

  @Override public Drawable mutate() {
    drawable = drawable.mutate();
    return this;
  }
}
