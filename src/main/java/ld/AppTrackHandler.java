/*
 * A TrackHandler that only logs. With debugMode on it logs every user property and event it
 * receives, and with it off each call does nothing. init needs no setup.
 */
package ld;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.Map;

import app.core.Logger;

/**
 * The app's own handler: in debug mode it writes each event and user property to the log.
 */
public final class AppTrackHandler implements TrackHandler {
    public static final Logger logger = new Logger("AppTrackHandler");
    /**
     * Fixed at construction; nothing switches logging on or off later.
     */
    public final boolean debugMode;

    public AppTrackHandler(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void addUserProperties(List<Pair<String, String>> properties) {
        if (debugMode) {
            for (Pair<String, String> property : properties) {
                logger.debug("User property: " + property.first + " => " + property.second);
            }
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        if (debugMode) {
            // A null params map prints nothing after the name; otherwise the map's toString
            // follows it.
            logger.debug("Event: " + eventName + (params == null ? "" : " " + params));
        }
    }
}
