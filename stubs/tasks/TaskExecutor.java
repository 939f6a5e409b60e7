// Stand-in for a task library's executor holder (kept under a minified name): the executor tasks
// are handed to.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
