/*
 * Lazily created singleton whose set holds ThinkActivity instances. Each activity adds itself in
 * onCreate and removes itself in onDestroy.
 */
package ui.lifecycle;

import java.util.HashSet;

public final class ActivityTracker {
    public static ActivityTracker instance;
    public final HashSet activities = new HashSet(4);

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }
}
