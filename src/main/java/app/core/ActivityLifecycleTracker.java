/*
 * Tracks whether the app's activities are in the foreground by driving a shared
 * ActiveActivityManager from activity lifecycle callbacks. A pause posts a delayed ScheduledTask
 * on the manager's handler and records it as pendingTask. A resume cancels that task, marks the
 * manager as foreground and, only on a change from background, notifies every registered listener.
 * Only pause and resume carry logic; the other callbacks are empty because the interface requires
 * them.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import ui.lifecycle.ActiveActivityManager;
import tasks.ScheduledTask;

public final class ActivityLifecycleTracker
        implements Application.ActivityLifecycleCallbacks {

    public final ActiveActivityManager foregroundState;
    public ActivityLifecycleListener listener;

    /**
     * Creates the shared manager lazily under a class lock with a second check, so trackers built
     * on different threads reuse one manager.
     */
    public ActivityLifecycleTracker() {
        if (ActiveActivityManager.instance == null) {
            synchronized (ActiveActivityManager.class) {
                if (ActiveActivityManager.instance == null) {
                    ActiveActivityManager.instance = new ActiveActivityManager();
                }
            }
        }
        this.foregroundState = ActiveActivityManager.instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActiveActivityManager manager = foregroundState;
        ScheduledTask pending = manager.pendingTask;
        Handler handler = manager.handler;
        // Cancelling the previous task first leaves at most one task from this method queued, so
        // rapid pauses do not stack several.
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        // Runs after one second unless an activity resumes first
        handler.postDelayed(manager.pendingTask = new ScheduledTask(manager, 11, activity), 1000L);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActiveActivityManager manager = foregroundState;
        // Read before foreground is set, so listeners fire only on a background-to-foreground
        // switch; a resume while already foreground notifies nobody.
        boolean enteringForeground = !manager.foreground;
        manager.foreground = true;
        ScheduledTask pending = manager.pendingTask;
        // The task from the last pause is cancelled but stays referenced in pendingTask; removing
        // a callback that already ran does nothing.
        if (pending != null) {
            manager.handler.removeCallbacks(pending);
        }
        if (enteringForeground) {
            for (ActiveActivityManager.Listener foregroundListener
                    : (ArrayList<ActiveActivityManager.Listener>) manager.listeners) {
                foregroundListener.onForeground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public interface ActivityLifecycleListener {
    }
}
