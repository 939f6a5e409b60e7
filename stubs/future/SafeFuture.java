// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.SafeFuture (its fields are
// package-private and the artifact is not on the class path): a future completed by a Completer.
package future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture implements Future<Object> {
    public final Completer completer;
    public final Delegate delegate = new Delegate();

    /** The future's state, settable by its completer. */
    public static final class Delegate extends CompletableFuture<Object> {
        public boolean setException(Throwable error) {
            return completeExceptionally(error);
        }
    }

    public SafeFuture(Completer completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This only cancels the delegate; the real SafeFuture also notifies its completer's
        // cancellation listeners and is a ListenableFuture.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
