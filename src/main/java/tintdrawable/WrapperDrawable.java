/*
 * Subclasses the AppCompat drawable wrapper, which forwards drawing to the wrapped drawable, and
 * also keeps its own final reference to that drawable for callers.
 */
package tintdrawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * A progress layer: draws through the drawable it wraps, which stays reachable as drawable.
 */
public class WrapperDrawable extends DrawableWrapper {
  public final Drawable drawable;

  public WrapperDrawable(Drawable drawable) {
    super(drawable);
    this.drawable = drawable;
  }
}
