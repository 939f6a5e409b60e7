// Stand-in for Firebase Performance's GaugeManager (Firebase is not served): logs the gauge
// flushes it is asked for; no gauges are collected.
package com.google.firebase.perf.session.gauges;

import app.chatdata.ChatContext;
import app.util.PerfLogger;

public final class GaugeManager {
    public static void c(GaugeManager manager, String sessionId, ChatContext appState) {
        PerfLogger.getInstance().debugFormat("Flushing gauges of session %s in state %s", sessionId, appState);
    }
}
