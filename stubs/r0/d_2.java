// Stand-in for Compose UI's Offset(x, y) factory: packs x (high 32 bits) and y (low 32 bits).
package r0;

public final class d_2 {
    public static long a(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
