/*
 * Looks up this class's logger when the class loads, discarding the result.
 */
package app.core;

public final class LoggerInitializer<ReturnValue, Task> {

    static {
        Logger.forClass(LoggerInitializer.class);
    }
}
