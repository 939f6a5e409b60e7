// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer: completes its future.
package future;

public final class Completer {
    public SafeFuture future;
    public Object tag;

    /**
     * Unlike androidx's Completer, a successful completion here does not clear future and tag
     * afterwards.
     */
    public boolean set(Object value) {
        return future != null && future.delegate.complete(value);
    }

    public boolean setException(Throwable error) {
        return future != null && future.delegate.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future != null && future.delegate.cancel(true);
    }
}
