package tasks;

import android.content.Context;
import android.content.Intent;

import app.dranetec.ConfigCache;

import java.util.ArrayList;

import ui.lifecycle.ActiveActivityManager;

/**
 * A task posted or executed for later; what it does depends on kind.
 */
public final class ScheduledTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ScheduledTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // No activity resumed within the delay after a pause: the app has gone to the
                // background.
                ActiveActivityManager manager = (ActiveActivityManager) target;
                manager.pendingTask = null;
                if (manager.foreground) {
                    manager.foreground = false;
                    for (ActiveActivityManager.Listener listener : (ArrayList<ActiveActivityManager.Listener>) manager.listeners) {
                        listener.onBackground();
                    }
                }
                return;
            }
            case 7: {
                // Loads the Performance config store off the caller's thread.
                ConfigCache cache = (ConfigCache) target;
                Context context = (Context) arg;
                if (cache.prefs == null && context != null) {
                    cache.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }
            case 12:
                ((Context) target).startActivity((Intent) arg);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
