/*
 * Immutable holder of the seven curve coefficients; e is the input threshold that chooses between
 * the linear part d*x + g and the power part.
 */
package app.color;

/**
 * Parameters of a transfer curve: (b*x + c)^a + f for x >= e and d*x + g below.
 */
public final class TransferParameters {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public TransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
