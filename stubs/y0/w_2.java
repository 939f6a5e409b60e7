// Stand-in for Compose UI's PointerInputChange: one pointer's position and pressed state now (c,
// d) and at the previous event (g, h); positions are packed offsets (r0.c_2).
package y0;

/**
 * Lacks Compose's pointer id, uptimes and consumed state.
 */
public final class w_2 {
    public final long c;
    public final boolean d;
    public final long g;
    public final boolean h;

    public w_2(long position, boolean pressed, long previousPosition, boolean previousPressed) {
        this.c = position;
        this.d = pressed;
        this.g = previousPosition;
        this.h = previousPressed;
    }
}
