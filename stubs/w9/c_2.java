// Stand-in for two Compose top-level functions kept under this minified name (Compose is not on
// the class path): the Color(x, y, z, alpha, colorSpace) factory and mutableStateOf(value).
package w9;

import a0.o1_2;

public final class c_2 {
    /**
     * Packs a colour of a non-sRGB space: x, y and z as half floats in the top 48 bits, alpha in
     * 10 bits, then the colour space id in the low 6 bits.
     */
    public static long m(float x, float y, float z, float alpha, app.color.ColorSpace colorSpace) {
        // An sRGB colour space is packed the same half-float way here, unlike Compose, which packs
        // sRGB colours as 8-bit ARGB in the top 32 bits.
        float clampedAlpha = Math.max(0.0f, Math.min(alpha, 1.0f));
        long packed = ((long) (toHalf(x) & 0xffff)) << 48;
        packed |= ((long) (toHalf(y) & 0xffff)) << 32;
        packed |= ((long) (toHalf(z) & 0xffff)) << 16;
        packed |= ((long) ((int) (clampedAlpha * 1023.0f + 0.5f) & 0x3ff)) << 6;
        packed |= colorSpace.id & 0x3f;
        return packed;
    }

    /** A state holder starting at value. */
    public static <T> o1_2<T> o0(T value) {
        return new o1_2<>(value);
    }

    /** IEEE half-precision bits of value, rounded half up. */
    static short toHalf(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = (bits >>> 16) & 0x8000;
        int exponent = (bits >>> 23) & 0xff;
        int mantissa = bits & 0x7fffff;
        if (exponent == 0xff) {
            return (short) (sign | 0x7c00 | (mantissa != 0 ? 0x200 : 0));
        }
        int halfExponent = exponent - 127 + 15;
        if (halfExponent >= 0x1f) {
            return (short) (sign | 0x7c00);
        }
        if (halfExponent <= 0) {
            if (halfExponent < -10) {
                return (short) sign;
            }
            mantissa = (mantissa | 0x800000) >> (1 - halfExponent);
            if ((mantissa & 0x1000) != 0) {
                mantissa += 0x2000;
            }
            return (short) (sign | (mantissa >> 13));
        }
        if ((mantissa & 0x1000) != 0) {
            mantissa += 0x2000;
            if ((mantissa & 0x800000) != 0) {
                mantissa = 0;
                halfExponent++;
                if (halfExponent >= 0x1f) {
                    return (short) (sign | 0x7c00);
                }
            }
        }
        return (short) (sign | (halfExponent << 10) | (mantissa >> 13));
    }
}
