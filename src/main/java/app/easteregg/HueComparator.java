/*
 * Orders cats by the hue of their body color. One scratch array is reused for both conversions, so
 * the first hue is copied out before the second call overwrites it.
 */
package app.easteregg;

import android.graphics.Color;

import java.util.Comparator;

public final class HueComparator implements Comparator {
    public final float[] hsv;

    public HueComparator(float[] hsv) {
        this.hsv = hsv;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        CatDrawable firstCat = (CatDrawable) first;
        CatDrawable secondCat = (CatDrawable) second;
        Color.colorToHSV(firstCat.bodyColor, hsv);
        float firstHue = hsv[0];
        Color.colorToHSV(secondCat.bodyColor, hsv);
        return Float.compare(firstHue, hsv[0]);
    }
}
