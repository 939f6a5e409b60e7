/*
 * Converts between XYZ and Oklab using four 3x3 matrices built once when the class loads. XYZ goes
 * to an LMS-like space, through a signed cube root, then to L, a, b; the reverse path uses the
 * inverted matrices with a cube. fromXyz and toXyz work in place on the caller's array, while toXy
 * and toZ each compute only the rows they return. Inputs to the reverse direction are clamped to
 * the ranges getMinValue and getMaxValue report; the forward direction does not clamp.
 */
package app.color;

public final class OklabColorSpace extends ColorSpace {
    /**
     * The base matrix is combined with a Bradford chromatic adaptation between the two listed
     * white points, so the adaptation costs no extra step per conversion.
     */
    public static final float[] rgbToLmsMatrix = ColorSpaceKt.mul3x3(new float[] {
            0.818933f, 0.032984544f, 0.0482003f,
            0.36186674f, 0.9293119f, 0.26436627f,
            -0.12885971f, 0.03614564f, 0.6338517f
    }, ColorSpaceKt.chromaticAdaptation(Adaptation.BRADFORD.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    public static final float[] lmsToLabMatrix = {
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
    };
    /**
     * Both inverses are derived from the forward matrices instead of being listed, so the reverse
     * path follows any change to those matrices.
     */
    public static final float[] lmsToRgbMatrix = ColorSpaceKt.inverse3x3(rgbToLmsMatrix);
    public static final float[] labToLmsMatrix = ColorSpaceKt.inverse3x3(lmsToLabMatrix);

    public OklabColorSpace(String name, long model, int id) {
        super(name, model, id);
    }

    @Override
    public float[] fromXyz(float[] xyz) {

        ColorSpaceKt.mul3x3Float3(rgbToLmsMatrix, xyz);

        // signum times the cube root of the magnitude keeps negative values real, whereas Math.pow
        // with a fractional exponent on a negative base returns NaN. For example, -8 becomes -2
        // and 0.125 becomes 0.5.
        xyz[0] = (float) (Math.signum(xyz[0]) * (float) Math.pow(Math.abs(xyz[0]), 0.33333334f));
        xyz[1] = (float) (Math.signum(xyz[1]) * (float) Math.pow(Math.abs(xyz[1]), 0.33333334f));
        xyz[2] = (float) (Math.signum(xyz[2]) * (float) Math.pow(Math.abs(xyz[2]), 0.33333334f));

        ColorSpaceKt.mul3x3Float3(lmsToLabMatrix, xyz);

        return xyz;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public long toXy(float l, float a, float b) {
        l = kotlin.ranges.RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = kotlin.ranges.RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = kotlin.ranges.RangesKt.coerceIn(b, -0.5f, 0.5f);

        float cbrtl = ColorSpaceKt.mul3x3Float3_0(labToLmsMatrix, l, a, b);
        float cbrtm = ColorSpaceKt.mul3x3Float3_1(labToLmsMatrix, l, a, b);
        float cbrts = ColorSpaceKt.mul3x3Float3_2(labToLmsMatrix, l, a, b);
        l = cbrtl * cbrtl * cbrtl;
        float m = cbrtm * cbrtm * cbrtm;
        float s = cbrts * cbrts * cbrts;

        // Only the first two rows are needed for x and y. They are packed with x in the high 32
        // bits and y masked into the low 32.
        float x = ColorSpaceKt.mul3x3Float3_0(lmsToRgbMatrix, l, m, s);
        float y = ColorSpaceKt.mul3x3Float3_1(lmsToRgbMatrix, l, m, s);

        return ((long) Float.floatToRawIntBits(x) << 32) |
                (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public float[] toXyz(float[] v) {
        v[0] = kotlin.ranges.RangesKt.coerceIn(v[0], 0.0f, 1.0f);
        v[1] = kotlin.ranges.RangesKt.coerceIn(v[1], -0.5f, 0.5f);
        v[2] = kotlin.ranges.RangesKt.coerceIn(v[2], -0.5f, 0.5f);

        ColorSpaceKt.mul3x3Float3(labToLmsMatrix, v);
        // v *= v * v cubes each component in place, undoing the cube root of the forward path.
        v[0] *= v[0] * v[0];
        v[1] *= v[1] * v[1];
        v[2] *= v[2] * v[2];
        ColorSpaceKt.mul3x3Float3(lmsToRgbMatrix, v);

        return v;
    }

    @Override
    public float toZ(float l, float a, float b) {
        l = kotlin.ranges.RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = kotlin.ranges.RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = kotlin.ranges.RangesKt.coerceIn(b, -0.5f, 0.5f);

        float cbrtl = ColorSpaceKt.mul3x3Float3_0(labToLmsMatrix, l, a, b);
        float cbrtm = ColorSpaceKt.mul3x3Float3_1(labToLmsMatrix, l, a, b);
        float cbrts = ColorSpaceKt.mul3x3Float3_2(labToLmsMatrix, l, a, b);
        l = cbrtl * cbrtl * cbrtl;
        float m = cbrtm * cbrtm * cbrtm;
        float s = cbrts * cbrts * cbrts;

        return ColorSpaceKt.mul3x3Float3_2(lmsToRgbMatrix, l, m, s);
    }

    @Override
    public long xyzaToColor(
            float x, float y, float z, float alpha, ColorSpace colorSpace) {
        float l = ColorSpaceKt.mul3x3Float3_0(rgbToLmsMatrix, x, y, z);
        float m = ColorSpaceKt.mul3x3Float3_1(rgbToLmsMatrix, x, y, z);
        float s = ColorSpaceKt.mul3x3Float3_2(rgbToLmsMatrix, x, y, z);

        l = (float) (Math.signum(l) * (float) Math.pow(Math.abs(l), 0.33333334f));
        m = (float) (Math.signum(m) * (float) Math.pow(Math.abs(m), 0.33333334f));
        s = (float) (Math.signum(s) * (float) Math.pow(Math.abs(s), 0.33333334f));

        float L = ColorSpaceKt.mul3x3Float3_0(lmsToLabMatrix, l, m, s);
        float A = ColorSpaceKt.mul3x3Float3_1(lmsToLabMatrix, l, m, s);
        float B = ColorSpaceKt.mul3x3Float3_2(lmsToLabMatrix, l, m, s);

        return w9.c_2.m(L, A, B, alpha, colorSpace);
    }
}
