/*
 * Orders cats by the hue of their body color, lowest first, reusing one caller-supplied float
 * buffer for the HSV conversion.
 */
package app.neko.ui;

import android.graphics.Color;

import java.util.Comparator;

public final class HueComparator implements Comparator<NekoDrawable> {
   public final float[] hsvBuffer;

   public HueComparator(float[] hsvBuffer) {
      this.hsvBuffer = hsvBuffer;
   }

   public final int compare(NekoDrawable first, NekoDrawable second) {
      float[] hsv = this.hsvBuffer;
      Color.colorToHSV(first.bodyColor, hsv);
      // The first hue is copied out before the second conversion overwrites the buffer.
      float firstHue = hsv[0];
      Color.colorToHSV(second.bodyColor, hsv);
      return Float.compare(firstHue, hsv[0]);
   }
}
