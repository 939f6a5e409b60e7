package app.easteregg;

import android.graphics.Color;

import java.util.Comparator;

/**
 * Orders cats by body hue only; equal hues compare as 0. The shared hsv buffer means one
 * comparison at a time.
 */
public final class HueComparator implements Comparator {
    public final float[] hsv;

    public HueComparator(float[] fArr) {
        this.hsv = fArr;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        CatDrawable catDrawable = (CatDrawable) obj;
        CatDrawable catDrawable2 = (CatDrawable) obj2;
        int i = catDrawable.bodyColor;
        float[] fArr = this.hsv;
        Color.colorToHSV(i, fArr);
        // The first hue is saved before the second conversion overwrites the shared array.
        float f = fArr[0];
        Color.colorToHSV(catDrawable2.bodyColor, fArr);
        return Float.compare(f, fArr[0]);
    }
}
