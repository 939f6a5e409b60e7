// Stand-in for Compose UI's Offset value class (Compose is not on the class path): a position
// packed into a long, x in the high 32 bits and y in the low 32 bits, with its static helpers.
package r0;

public final class c_2 {
    /** Offset(0, 0). */
    public static final long b = 0L;
    /** Offset(NaN, NaN): no position. */
    public static final long d = r0.d_2.a(Float.NaN, Float.NaN);

    public final long a;

    public c_2(long packed) {
        this.a = packed;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    /** Distance from the origin. */
    public static float b(long offset) {
        float x = c(offset);
        float y = d(offset);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** x. */
    public static float c(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    /** y. */
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }

    /** first minus second. */
    public static long e(long first, long second) {
        return r0.d_2.a(c(first) - c(second), d(first) - d(second));
    }

    /** first plus second. */
    public static long f(long first, long second) {
        return r0.d_2.a(c(first) + c(second), d(first) + d(second));
    }
}
