// Stand-in for Compose's platform typeface factory: typefaces by family, weight and style.
package font;

import android.graphics.Typeface;

public interface TypefaceFactory {
    Typeface createTypefaceFromFamily(NamedFamily fontFamily, Weight weight, int style);

    Typeface createDefaultTypeface(Weight weight, int style);
}
