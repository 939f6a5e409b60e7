/*
 * Keeps one process-wide tracker, created lazily by getInstance with double-checked locking on a
 * volatile field. logEvent writes the event to the debug log, then hands its name and params to
 * every entry in eventHandlers, in list order. The other handler lists and the main-thread Handler
 * are held for the code that fills and uses them.
 */
package kd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

import app.core.Logger;

import ld.TrackHandler;

/**
 * The shared event tracker: MainApplication registers the track handlers, and each event is
 * handed to every event handler.
 */
public final class AnalyticsTracker {
    public static final Logger logger = new Logger("AnalyticsTracker");
    /**
     * volatile makes the fully built tracker visible to threads that skip the lock in getInstance.
     */
    public static volatile AnalyticsTracker instance;

    public Context context;
    public boolean initialized;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<TrackHandler> registeredHandlers = new ArrayList<>();
    public final ArrayList<TrackHandler> eventHandlers = new ArrayList<>();
    public final ArrayList<TrackHandler> propertyHandlers = new ArrayList<>();

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                // Checked again inside the lock, so two threads racing past the first check build
                // only one tracker.
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public void logEvent(String eventName, Map<String, String> params) {
        logger.debug("Send event: " + eventName + (params == null ? "" : " " + params));
        // With no event handlers the event is only logged, and a null params map is passed on as
        // it is.
        for (TrackHandler trackHandler : eventHandlers) {
            trackHandler.sendEvent(eventName, params);
        }
    }
}
