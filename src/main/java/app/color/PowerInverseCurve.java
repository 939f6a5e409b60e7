package app.color;

/** Represents a power function inverse transfer function of the form: {@code f(x) = x ^ (1 / a)}. */
public final class PowerInverseCurve implements DoubleFunction {
    public final double exponent;

    /**
     * Creates a new power function inverse.
     */
    public PowerInverseCurve(double a) {
        this.exponent = a;
    }

    @Override
    public double invoke(double x) {
        // Without the clamp, a negative input with a fractional exponent would yield NaN.
        if (x < 0) x = 0; // Clamp to zero.
        // With exponent 2, an input of 0.25 gives 0.5.
        return Math.pow(x, 1.0 / exponent);
    }
}
