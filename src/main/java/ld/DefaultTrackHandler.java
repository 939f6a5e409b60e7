/*
 * Bridges the tracking interface to Firebase Analytics. init fetches the FirebaseAnalytics
 * instance for the application context, user properties are set one by one, and event params are
 * copied into a Bundle of strings before logEvent. init must run before the other two methods,
 * since they use the field it sets.
 */
package ld;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

/**
 * Hands events and user properties to Firebase Analytics.
 */
public final class DefaultTrackHandler implements TrackHandler {
    public final Context context;
    public FirebaseAnalytics firebaseAnalytics;

    public DefaultTrackHandler(Context context) {
        // The application context is kept rather than the caller's, so holding it doesn't tie up
        // an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
    }

    @Override
    public void addUserProperties(List<Pair<String, String>> properties) {
        for (Pair<String, String> property : properties) {
            firebaseAnalytics.setUserProperty(property.first, property.second);
        }
    }

    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        // A null map stays a null bundle, so the event is logged without parameters.
        Bundle bundle = null;
        if (params != null) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
