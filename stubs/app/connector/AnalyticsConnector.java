// Stand-in for Firebase Analytics' AnalyticsConnector (Firebase is not served): registers a
// listener for the analytics events of one origin.
package app.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    /**
     * Returns nothing; Firebase's registerAnalyticsConnectorListener returns a handle, or null on
     * failure.
     */
    void registerListener(String origin, MessageListener listener);

    interface MessageListener {
        void onMessage(int id, Bundle extras);
    }
}
