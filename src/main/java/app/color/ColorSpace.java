/*
 * Abstract base that stores a name, a packed model and an id, and leaves every conversion to
 * subclasses. XYZ is the common hub: toXyz and fromXyz rewrite a three-element array in place,
 * while toXy, toZ and xyzaToColor take the components as separate floats.
 */
package app.color;

/**
 * A colour space: its name, packed model (component count in the high 32 bits) and id, with the
 * conversions to and from XYZ that each space implements.
 */
public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    /**
     * The values are stored unchecked; the component count can be read back as (int) (model >>
     * 32).
     */
    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    /** Converts XYZ in v to this space, in place. */
    public abstract float[] fromXyz(float[] v);

    /** Largest value of the component. */
    public abstract float getMaxValue(int component);

    /** Smallest value of the component. */
    public abstract float getMinValue(int component);

    /** Converts to XYZ and packs x (high 32 bits) and y (low 32 bits). */
    public abstract long toXy(float v0, float v1, float v2);

    /** Converts v in this space to XYZ, in place. */
    public abstract float[] toXyz(float[] v);

    /** Converts to XYZ and returns z. */
    public abstract float toZ(float v0, float v1, float v2);

    /** Converts XYZ to this space and packs the colour in colorSpace. */
    public abstract long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace);
}
