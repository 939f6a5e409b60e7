/*
 * Converts between XYZ and L*a*b* relative to the D50 white in Illuminant, keeping L in 0..100 and
 * a, b in -128..128. fromXyz and xyzaToColor run the same forward cube-root transform. toXyz, toXy
 * and toZ run the inverse cube transform, and toXy and toZ split it so each computes only the
 * components it returns. fromXyz and toXyz overwrite and return the caller's array.
 */
package app.color;

public final class LabColorSpace extends ColorSpace {
    @Override
    public float[] fromXyz(float[] v) {
        float fx, fy, fz, xr, yr, zr;
        final float[] white = Illuminant.D50;
        final float x = v[0];
        final float y = v[1];
        final float z = v[2];
        // Dividing by the white point makes that white map to 1 on every axis. So an input equal
        // to D50 gives fx = fy = fz = 1, and thus L = 100, a = 0, b = 0.
        xr = x / white[0];
        yr = y / white[1];
        zr = z / white[2];
        float epsilon = 0.008856452f;
        // At or below epsilon the cube root is replaced by a straight line. This also keeps
        // negative ratios out of Math.pow, where a fractional power of a negative value gives NaN.
        fx = xr > epsilon ? (float) Math.pow(xr, 1.0f / 3.0f) : xr * 7.787037f + 0.13793103f;
        fy = yr > epsilon ? (float) Math.pow(yr, 1.0f / 3.0f) : yr * 7.787037f + 0.13793103f;
        fz = zr > epsilon ? (float) Math.pow(zr, 1.0f / 3.0f) : zr * 7.787037f + 0.13793103f;
        float L = 116.0f * fy - 16.0f;
        float A = 500.0f * (fx - fy);
        float B = 200.0f * (fy - fz);
        // The limits passed here match the bounds reported by getMaxValue and getMinValue.
        v[0] = kotlin.ranges.RangesKt.coerceIn(L, 0.0f, 100.0f);
        v[1] = kotlin.ranges.RangesKt.coerceIn(A, -128.0f, 128.0f);
        v[2] = kotlin.ranges.RangesKt.coerceIn(B, -128.0f, 128.0f);
        return v;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 100.0f : 128.0f;
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0f : -128.0f;
    }

    @Override
    public long toXy(float l, float a, float b) {
        // Only l and a are clamped because b does not feed x or y. The result packs x into the
        // high 32 bits and y into the low 32, masked so a negative y cannot overwrite x.
        l = kotlin.ranges.RangesKt.coerceIn(l, 0.0f, 100.0f);
        a = kotlin.ranges.RangesKt.coerceIn(a, -128.0f, 128.0f);
        float fx, fy, xr, yr;
        final float[] white = Illuminant.D50;
        fy = (l + 16.0f) / 116.0f;
        fx = fy + a * 0.002f;
        // 6.0f / 29.0f
        float threshold = 0.20689656f;
        xr = fx > threshold ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
        yr = fy > threshold ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
        float x = xr * white[0];
        float y = yr * white[1];
        return ((long) Float.floatToRawIntBits(x)) << 32 |
                (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public float[] toXyz(float[] v) {
        v[0] = kotlin.ranges.RangesKt.coerceIn(v[0], 0.0f, 100.0f);
        v[1] = kotlin.ranges.RangesKt.coerceIn(v[1], -128.0f, 128.0f);
        v[2] = kotlin.ranges.RangesKt.coerceIn(v[2], -128.0f, 128.0f);
        float fx, fy, fz, xr, yr, zr;
        final float[] white = Illuminant.D50;
        // Worked case: L = 100, a = 0, b = 0 gives fy = fx = fz = 1, each above the threshold, so
        // the cubes are 1 and the result is exactly the D50 white.
        fy = (v[0] + 16.0f) / 116.0f;
        fx = fy + v[1] * 0.002f;
        fz = fy - v[2] * 0.005f;
        // 6.0f / 29.0f
        float threshold = 0.20689656f;
        xr = fx > threshold ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
        yr = fy > threshold ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
        zr = fz > threshold ? fz * fz * fz : (fz - 0.13793103f) * 0.12841855f;
        v[0] = xr * white[0];
        v[1] = yr * white[1];
        v[2] = zr * white[2];
        return v;
    }

    @Override
    public float toZ(float l, float a, float b) {
        // Only l and b are clamped, since a does not affect z.
        l = kotlin.ranges.RangesKt.coerceIn(l, 0.0f, 100.0f);
        b = kotlin.ranges.RangesKt.coerceIn(b, -128.0f, 128.0f);
        float fz, zr;
        final float[] white = Illuminant.D50;

        fz = (l + 16.0f) / 116.0f - b * 0.005f;
        // 6.0f / 29.0f
        float threshold = 0.20689656f;
        zr = fz > threshold ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f);
        return zr * white[2];
    }

    /**
     * Same forward transform as fromXyz, but on separate arguments, with no array to overwrite.
     */
    @Override
    public long xyzaToColor(
            float x, float y, float z, float alpha,
            ColorSpace colorSpace) {
        float fx, fy, fz, xr, yr, zr;
        final float[] white = Illuminant.D50;
        xr = x / white[0];
        yr = y / white[1];
        zr = z / white[2];
        float epsilon = 0.008856452f;
        fx = xr > epsilon ? (float) Math.pow(xr, 1.0f / 3.0f) : xr * 7.787037f + 0.13793103f;
        fy = yr > epsilon ? (float) Math.pow(yr, 1.0f / 3.0f) : yr * 7.787037f + 0.13793103f;
        fz = zr > epsilon ? (float) Math.pow(zr, 1.0f / 3.0f) : zr * 7.787037f + 0.13793103f;
        float L = 116.0f * fy - 16.0f;
        float A = 500.0f * (fx - fy);
        float B = 200.0f * (fy - fz);
        return w9.c_2.m(kotlin.ranges.RangesKt.coerceIn(L, 0.0f, 100.0f), kotlin.ranges.RangesKt.coerceIn(A, -128.0f, 128.0f),
                kotlin.ranges.RangesKt.coerceIn(B, -128.0f, 128.0f), alpha, colorSpace);
    }

    public LabColorSpace(String name, long model, int id) {
        super(name, model, id);
    }
}
