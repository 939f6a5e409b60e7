/*
 * Runs one deferred action chosen by kind, casting target and arg to whatever that kind needs:
 * background detection, lazy preference loading, replay of a queued event, starting an activity,
 * opening a URL outside the app, or publishing the search history. A target or arg of the wrong
 * type fails with ClassCastException when the task runs. Any kind not matched falls to the
 * search-history branch.
 */
package tasks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.dranetec.ConfigCache;

import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

import session.ChatSessionController;
import session.PendingEvent;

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
                // Clearing the pending task first lets the next pause schedule a fresh check.
                manager.pendingTask = null;
                // Listeners hear onBackground only on the change from foreground, never twice in a
                // row.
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
                // The preferences are opened once; a null context leaves them unset for a later
                // run.
                if (cache.prefs == null && context != null) {
                    cache.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }
            case 9: {
                // Sends a Performance event that was queued before the transport was ready.
                PendingEvent event = (PendingEvent) arg;
                ((ChatSessionController) target).dispatch(event.builder, event.appState);
                return;
            }
            // Kind 12 starts arg exactly as given from the target context, with no catch, so a
            // missing handler throws.
            case 12:
                ((Context) target).startActivity((Intent) arg);
                return;
            case 13: {
                // The redirect page did not lead to the store in time: it opens outside the app.
                Activity activity = (Activity) target;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) arg));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The activity finishes whether or not the view intent found a handler.
                activity.finish();
                return;
            }
            default:
                // The search history, read off the main thread, goes to the search screen.
                ((MutableLiveData) arg).postValue(((SearchPresenter) target).settingsRepository.getSearchHistory());
                return;
        }
    }
}
