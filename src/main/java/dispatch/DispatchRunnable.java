/*
 * run() treats value as a ThinkActivity.PendingShow and runs its stored runnable. A null runnable
 * makes the call do nothing, and a value of any other type throws ClassCastException.
 */
package dispatch;

import ui.lifecycle.ThinkActivity;

/**
 * Runs the work of one kind with the objects it was built with.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DispatchRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // A show deferred by the activity runs once the activity has resumed.
        ThinkActivity.PendingShow show = (ThinkActivity.PendingShow) value;
        if (show.runnable != null) {
            show.runnable.run();
        }
    }
}
