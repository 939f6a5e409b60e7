/*
 * The contract each analytics destination implements: a one-time init, then user properties as
 * name/value pairs and named events with optional string params.
 */
package ld;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * One destination of the AnalyticsTracker's events and user properties.
 */
public interface TrackHandler {
    void init(Context context);

    void addUserProperties(List<Pair<String, String>> properties);

    void sendEvent(String eventName, Map<String, String> params);
}
