/*
 * Mutable holder for the XLog builder and logger shared by Logger.
 */
package app.core;

public final class LoggerState {
    public com.elvishew.xlog.Logger.Builder config;
    public com.elvishew.xlog.Logger logger;
}
