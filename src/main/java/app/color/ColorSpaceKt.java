/*
 * Plain float-array matrix maths for colour conversion, with every matrix column-major (entry
 * column * 3 + row). chromaticAdaptation builds on the other helpers: it maps both whites through
 * mul3x3Float3, scales the matrix, then combines the result with inverse3x3 and mul3x3.
 */
package app.color;

/** Column-major 3x3 matrix helpers for the colour spaces. */
public final class ColorSpaceKt {
    /** Adapts colours from the source white to the destination white with the given transform. */
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        // The clones keep the caller's white arrays intact, because mul3x3Float3 overwrites the
        // vector it is given.
        float[] srcLms = mul3x3Float3(matrix, srcWhite.clone());
        float[] dstLms = mul3x3Float3(matrix, dstWhite.clone());
        float[] scaled = matrix.clone();
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 3; row++) {
                // Scaling entry (row, column) by dstLms[row] / srcLms[row] multiplies the matrix
                // on the left by that diagonal, so the method returns inverse(M) * D * M; two
                // equal whites give ratios of 1 and the identity matrix.
                scaled[column * 3 + row] *= dstLms[row] / srcLms[row];
            }
        }
        return mul3x3(inverse3x3(matrix), scaled);
    }

    /** Inverse of m. */
    public static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float xx = e * i - f * h;
        float xy = f * g - d * i;
        float xz = d * h - e * g;
        // The determinant is expanded along the first row using the cofactors above; a zero
        // determinant gives infinite or NaN entries instead of an exception, because float
        // division by zero never throws.
        float det = a * xx + b * xy + c * xz;
        float[] inverse = new float[9];
        inverse[0] = xx / det;
        inverse[1] = xy / det;
        inverse[2] = xz / det;
        inverse[3] = (c * h - b * i) / det;
        inverse[4] = (a * i - c * g) / det;
        inverse[5] = (b * g - a * h) / det;
        inverse[6] = (b * f - c * e) / det;
        inverse[7] = (c * d - a * f) / det;
        inverse[8] = (a * e - b * d) / det;
        return inverse;
    }

    /** lhs times rhs. */
    public static float[] mul3x3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 3; row++) {
                // Each entry is a row of lhs times a column of rhs; with lhs the identity, every
                // result entry equals rhs at the same index.
                result[column * 3 + row] = lhs[row] * rhs[column * 3]
                        + lhs[3 + row] * rhs[column * 3 + 1]
                        + lhs[6 + row] * rhs[column * 3 + 2];
            }
        }
        return result;
    }

    /** Multiplies the vector v by m, in place. */
    public static float[] mul3x3Float3(float[] m, float[] v) {
        // The inputs are copied first because v is overwritten in place; without the copies, v[1]
        // would be computed from the new v[0].
        float x = v[0];
        float y = v[1];
        float z = v[2];
        v[0] = mul3x3Float3_0(m, x, y, z);
        v[1] = mul3x3Float3_1(m, x, y, z);
        v[2] = mul3x3Float3_2(m, x, y, z);
        return v;
    }

    /** First component of m times (x, y, z). */
    public static float mul3x3Float3_0(float[] m, float x, float y, float z) {
        return m[0] * x + m[3] * y + m[6] * z;
    }

    /** Second component of m times (x, y, z). */
    public static float mul3x3Float3_1(float[] m, float x, float y, float z) {
        return m[1] * x + m[4] * y + m[7] * z;
    }

    /** Third component of m times (x, y, z). */
    public static float mul3x3Float3_2(float[] m, float x, float y, float z) {
        return m[2] * x + m[5] * y + m[8] * z;
    }
}
