// Stand-in for FirebasePerformance (Firebase is not served): holds its dependencies and logs that
// it started; it collects nothing.
package app.perf;

import app.util.PerfLogger;

public final class PerfMonitor {
    public final Object[] dependencies;

    public PerfMonitor(Object firebaseApp, Object transportFactory, Object settingsManager, Object gaugeFactory,
            Object remoteConfigManager, Object configResolver, Object sessionManager) {
        this.dependencies = new Object[] {
                firebaseApp, transportFactory, settingsManager, gaugeFactory, remoteConfigManager, configResolver, sessionManager
        };
        PerfLogger.getInstance().debug("Firebase Performance stand-in created; no metrics are collected.");
    }
}
