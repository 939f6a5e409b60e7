// Stand-in for a task library's cancellation state (kept under a minified name).
package tasks;

public final class TaskState {
    /** Once cancelled, tasks that carry this token no longer run. */
    public static final class Token {
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
