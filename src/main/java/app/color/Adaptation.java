/*
 * Holds one 3x3 matrix stored column-major, so each group of three values in BRADFORD is one
 * column; the constructor keeps the given array without copying it.
 */
package app.color;

/** A chromatic adaptation transform: a column-major 3x3 matrix to cone responses. */
public final class Adaptation {
    /** The Bradford transform. */
    public static final Adaptation BRADFORD = new Adaptation(new float[] {
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f
    });

    public final float[] transform;

    public Adaptation(float[] transform) {
        this.transform = transform;
    }
}
