// Stand-in for Firebase Performance's AppStateMonitor (Firebase is not served): the weakly held
// listeners of app state changes, one tracker per process.
package appstate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Follows no activity lifecycle, unlike AppStateMonitor, which tracks activity callbacks.
 */
public final class AppStateTracker {
    private static final AppStateTracker instance = new AppStateTracker();

    public final Set<WeakReference> listeners = new HashSet<>();

    public static AppStateTracker getInstance() {
        return instance;
    }
}
