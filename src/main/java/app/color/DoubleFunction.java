/*
 * It has a single abstract method, so a lambda such as x -> x fits it.
 */
package app.color;

/** A function of one double, such as a transfer curve. */
public interface DoubleFunction {
    double invoke(double x);
}
