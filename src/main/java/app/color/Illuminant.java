package app.color;

/** Standard illuminants. */
public final class Illuminant {
    /** XYZ of the D50 white point. */
    public static final float[] D50 = {0.964212f, 1.0f, 0.825188f};
}
