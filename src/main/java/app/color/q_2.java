package app.color;

/** An RGB colour space's component range (e to f) and its electro-optical transfer curve m. */
public final class q_2 {
    public final float e;
    public final float f;
    public final h_2 m;

    public q_2(float e, float f, h_2 m) {
        this.e = e;
        this.f = f;
        this.m = m;
    }
}
