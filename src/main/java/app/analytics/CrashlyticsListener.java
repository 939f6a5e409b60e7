/*
 * Receives analytics connector messages and forwards named events to one of two handlers. Every
 * message is first logged at verbose level. Then the "name" string and the "params" bundle are
 * pulled from its extras. The "_o" origin value inside params decides whether the crash handler or
 * the other handler gets the event.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.connector.AnalyticsConnector;
import app.logging.EventHandler;

import java.util.Locale;

public final class CrashlyticsListener implements AnalyticsConnector.MessageListener {
    public EventHandler crashlyticsHandler;
    public EventHandler otherHandler;

    /**
     * The bundle must be non-null; formatting accepts null, but the getString call below would
     * throw NullPointerException.
     */
    public final void onMessage(int i, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", new Object[]{Integer.valueOf(i), bundle});
        // Level 2 is Log.VERBOSE, so the message string is built on every call but written only
        // when verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        // Messages without a "name" extra are logged and then dropped.
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // Missing params become an empty bundle, so handlers never get null; such events have
            // no "_o" and go to otherHandler.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Events marked with origin "clx" go to the Crashlytics handler
            EventHandler handler = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsHandler : this.otherHandler;
            // A handler that was never assigned silently drops the event.
            if (handler != null) {
                handler.onEvent(string, bundle2);
            }
        }
    }
}
