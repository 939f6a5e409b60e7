package app.core;

import logging.LogSink;

/**
 * Shared by Logger.setLevel and the log calls; holds the current sink config and sink.
 */
public final class LoggerState {
    public LogSink.LogConfig config;
    public LogSink logger;
}
