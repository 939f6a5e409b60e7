/*
 * Holds a static method that does nothing when called.
 */
package app.neko.ui;

public final class NoOpHelper {
    public static void noOp() {}
}
