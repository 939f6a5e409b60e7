// Stand-in for Firebase Performance's Firelog transport (datatransport is not served): logs each
// event it is given under its log source; nothing is uploaded.
package session;

import app.util.PerfLogger;

import di.Provider;

import transport.LogTransportFactory;

public final class LogTransport {
    public final Provider<LogTransportFactory> factoryProvider;
    public final String logSource;

    public LogTransport(Provider<LogTransportFactory> factoryProvider, String logSource) {
        this.factoryProvider = factoryProvider;
        this.logSource = logSource;
    }

    public void log(Object event) {
        PerfLogger.getInstance().debugFormat("Logging %s to %s", event, logSource);
    }
}
