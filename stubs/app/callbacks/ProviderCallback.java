// Stand-in for Crashlytics' merged deferred handlers (Firebase is not served). Kind 2: once the
// analytics connector is available, a Crashlytics listener is registered for its "clx" events.
package app.callbacks;

import android.util.Log;

import app.analytics.AnalyticsBridge;
import app.analytics.CrashlyticsListener;
import app.connector.AnalyticsConnector;
import app.inject.DeferredProvider;

import di.Provider;

public final class ProviderCallback implements DeferredProvider.Handler<Object> {
    public final int kind;
    public final Object target;

    public ProviderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(Provider<Object> provider) {
        AnalyticsBridge bridge = (AnalyticsBridge) target;
        CrashlyticsListener listener = new CrashlyticsListener();
        ((AnalyticsConnector) provider.get()).registerListener("clx", listener);
        bridge.listeners.add(listener);
        Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.");
    }
}
