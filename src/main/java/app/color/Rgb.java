/*
 * Immutable holder of a component range and the eotf curve, which is applied to component values
 * as doubles.
 */
package app.color;

/** An RGB colour space's component range (min to max) and its electro-optical transfer curve. */
public final class Rgb {
    public final float min;
    public final float max;
    public final DoubleFunction eotf;

    public Rgb(float min, float max, DoubleFunction eotf) {
        this.min = min;
        this.max = max;
        this.eotf = eotf;
    }
}
