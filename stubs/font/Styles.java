// Stand-in for Compose's FontStyle value class (0 normal, 1 italic): compares two styles.
package font;

public final class Styles {
    public static boolean matches(int style, int other) {
        return style == other;
    }
}
