// Stand-in for Crashlytics' analytics event receiver: takes one named event with its parameters.
package app.logging;

import android.os.Bundle;

public interface EventHandler {
    void onEvent(String name, Bundle params);
}
