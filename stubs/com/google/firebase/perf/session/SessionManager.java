// Stand-in for Firebase Performance's SessionManager (Firebase is not served): one instance that
// logs the sessions it is asked to start gauge collection for; no gauges are collected.
package com.google.firebase.perf.session;

import android.content.Context;

import app.util.PerfLogger;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    /** Starts collecting gauges for the session of context; the callback is kept for its updates. */
    public static void b(SessionManager manager, Context context, Object callback) {
        PerfLogger.getInstance().debug("Session gauge collection requested for " + context.getPackageName());
    }
}
