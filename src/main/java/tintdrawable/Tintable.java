/*
 * Tint setters; TintableDrawable's setTint routes through setTintList to rebuild its filter.
 */
package tintdrawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
  public void setTintList(ColorStateList tint);
  public void setTintMode(PorterDuff.Mode tintMode);
  public void setTint(int tintColor);
}
