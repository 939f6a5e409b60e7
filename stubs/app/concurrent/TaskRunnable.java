// Stand-in for Crashlytics' merged task runnables. Kind 1 runs the callable and hands its result,
// or its failure, to the completion source.
package app.concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final Callable<?> callable;
    public final Executor executor;
    public final TaskCompletionSource<Object> completion;
    public final int kind;

    public TaskRunnable(Callable<?> callable, Executor executor, TaskCompletionSource completion, int kind) {
        this.callable = callable;
        this.executor = executor;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            completion.trySetResult(callable.call());
        } catch (Exception e) {
            completion.trySetException(e);
        }
    }
}
