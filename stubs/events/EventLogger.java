// Stand-in for Crashlytics' analytics event logger (Firebase is not served): takes one event.
package events;

import android.os.Bundle;

public interface EventLogger {
    void logSkippedEvent(Bundle bundle);
}
