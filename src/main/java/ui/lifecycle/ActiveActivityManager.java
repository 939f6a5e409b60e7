/*
 * Holds foreground-tracking state: a handler, a pending scheduled task, a foreground flag and a
 * listener list. Listener receives background and foreground transitions.
 */
package ui.lifecycle;

import android.os.Handler;

import java.util.ArrayList;

import app.core.Logger;

import tasks.ScheduledTask;

public final class ActiveActivityManager {
    public static final Logger LOG = new Logger("ActiveActivityManager");
    public static ActiveActivityManager instance;
    /**
     * new Handler() binds to the looper of the creating thread, which must have one.
     */
    public final Handler handler = new Handler();
    public ScheduledTask pendingTask;
    public boolean foreground = false;
    public final ArrayList listeners = new ArrayList();

    public interface Listener {
        void onBackground();

        void onForeground();
    }
}
