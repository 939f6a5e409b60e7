/*
 * Wraps ContextCompat.getColor behind a static resolver that reads the colour through the given
 * context, so the context's theme applies; the outer class itself only holds a singleton and a
 * lock object.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves the app's colour resources for the current theme.
 */
public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    public static final Object lock = new Object();

    private ThemeColors() {
    }

    public static final class ColorResolver {

        private ColorResolver() {
        }

        public static int resolve(Context context, int colorResId) {
            // An unknown resource id makes getColor throw Resources.NotFoundException.
            return ContextCompat.getColor(context, colorResId);
        }
    }
}
