package app.color;

/** A function of one double, such as a transfer curve. */
public interface h_2 {
    double g(double x);
}
