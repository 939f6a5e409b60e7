/*
 * A Runnable whose behaviour is picked by kind. Kind 8 takes an AnalyticsTracker, logs the
 * first_open event through it, then stores a flag in a private preferences file. Every other kind
 * does nothing.
 */
package k;

import android.content.Context;
import android.content.SharedPreferences;

import kd.AnalyticsTracker;

/**
 * Merged runnable class; the kind picks what run does with the target.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // Sends the first-open event and marks it sent, so later starts post it no more.
                AnalyticsTracker tracker = (AnalyticsTracker) target;
                tracker.logEvent("first_open", null);
                SharedPreferences.Editor editor =
                        tracker.context.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE).edit();
                editor.putBoolean("has_send_first_open_event", true);
                // apply writes the preference in the background, so run returns without waiting
                // for the disk.
                editor.apply();
                break;
            }
            default:
                break;
        }
    }
}
