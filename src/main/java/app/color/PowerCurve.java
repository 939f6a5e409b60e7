package app.color;

/** Represents a power function transfer function of the form: {@code f(x) = x ^ a}. */
public final class PowerCurve implements DoubleFunction {
    public final double exponent;

    /**
     * Creates a new power function.
     */
    public PowerCurve(double a) {
        this.exponent = a;
    }

    @Override
    public double invoke(double x) {
        // Negative inputs give 0, never NaN.
        if (x < 0) x = 0; // Clamp to zero.
        // With exponent 2, an input of 0.5 gives 0.25.
        return Math.pow(x, exponent);
    }
}
