// Stand-in for Firebase Performance's RemoteConfigManager (Firebase is not served): records the
// outcome of the last Remote Config fetch it is told about; it fetches nothing itself.
package com.google.firebase.perf.config;

import app.util.PerfLogger;

public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public volatile Boolean lastFetchActivated;
    public volatile Exception lastFetchError;

    /** Values fetched from Remote Config by key; none are fetched here. */
    public final java.util.Map<String, Long> values = new java.util.concurrent.ConcurrentHashMap<>();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
        Long value = values.get(key);
        return value != null ? value : defaultValue;
    }

    /** A fetch succeeded; activated tells whether new values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        // Only the flag is kept; Firebase Performance's success handler loads the fetched values
        // into its cache here.
        manager.lastFetchActivated = activated;
        manager.lastFetchError = null;
    }

    /** A fetch failed. */
    public static void b(RemoteConfigManager manager, Exception error) {
        manager.lastFetchError = error;
        PerfLogger.getInstance().warnFormat("Call to Remote Config failed: %s. This may cause a degraded experience with Firebase Performance. Please reach out to Firebase Support https://firebase.google.com/support/", error);
    }
}
