/*
 * Implements a color space whose conversions apply no matrix or curve; each path clamps the
 * incoming components and passes them on. The array-based methods change the caller's array in
 * place and return it, and toXy packs two clamped floats into one long.
 */
package app.color;

public final class ClampedColorSpace extends ColorSpace {

    /**
     * Every conversion here only limits components to the same -2..2 range that getMaxValue and
     * getMinValue report.
     */
    public static float clampExtended(float v) {
        return kotlin.ranges.RangesKt.coerceIn(v, -2.0f, 2.0f);
    }

    @Override
    public float[] fromXyz(float[] v) {
        v[0] = clampExtended(v[0]);
        v[1] = clampExtended(v[1]);
        v[2] = clampExtended(v[2]);
        return v;
    }

    @Override
    public float getMaxValue(int component) {
        return 2.0f;
    }

    @Override
    public float getMinValue(int component) {
        return -2.0f;
    }

    @Override
    public long toXy(float x, float y, float z) {
        x = clampExtended(x);
        y = clampExtended(y);
        // Packs x's raw bits into the high 32 bits and y's into the low 32. The mask stops a
        // negative y's sign extension from overwriting x. z is ignored here and served by toZ.
        return ((long) Float.floatToRawIntBits(x)) << 32 |
                (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public float[] toXyz(float[] v) {
        v[0] = clampExtended(v[0]);
        v[1] = clampExtended(v[1]);
        v[2] = clampExtended(v[2]);
        return v;
    }

    @Override
    public float toZ(float x, float y, float z) {
        return clampExtended(z);
    }

    @Override
    public long xyzaToColor(
            float r, float g, float b, float alpha, ColorSpace colorSpace) {

        return w9.c_2.m(
                clampExtended(r),
                clampExtended(g),
                clampExtended(b),
                alpha, colorSpace);
    }

    public ClampedColorSpace(String name, long model, int id) {
        super(name, model, id);
    }
}
