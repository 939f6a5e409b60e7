/*
 * Sets up the analytics hooks that other code reads and replaces later. It starts with a no-op
 * event sink, an AppUtils-backed logger and an empty listener list. It then registers a
 * ProviderCallback carrying this bridge with the deferred connector provider, to run once the
 * connector becomes available. The fields are volatile, so a reassignment made on another thread
 * is seen by readers.
 */
package app.analytics;

import app.callbacks.ProviderCallback;
import app.connector.AnalyticsConnector;
import app.events.EventSink;
import app.events.NoOpEventSink;
import app.inject.DeferredProvider;
import app.provider.LazyProvider;
import app.util.AppUtils;

import events.EventLogger;

import java.util.ArrayList;

public final class AnalyticsBridge {
    public volatile EventSink eventSink;
    public volatile EventLogger crashlyticsAnalytics;
    public final ArrayList listeners;

    /**
     * The provider must be a LazyProvider at runtime; any other implementation makes the cast
     * below throw ClassCastException.
     */
    public AnalyticsBridge(DeferredProvider<AnalyticsConnector> provider) {
        NoOpEventSink noOpEventSink = new NoOpEventSink();
        AppUtils appUtils = new AppUtils();
        this.eventSink = noOpEventSink;
        this.listeners = new ArrayList();
        this.crashlyticsAnalytics = appUtils;
        ((LazyProvider) provider).whenAvailable(new ProviderCallback(2, this));
    }
}
