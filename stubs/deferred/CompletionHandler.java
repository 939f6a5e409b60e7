// Stand-in for the completion callback of androidx.concurrent.futures' Deferred.asListenableFuture:
// hands the finished Deferred's outcome to the Completer.
package deferred;

import java.util.concurrent.CancellationException;

import future.Completer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final Completer completer;
    public final Deferred deferred;

    public CompletionHandler(Completer completer, Deferred deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable error) {
        if (error == null) {
            completer.set(deferred.getCompleted());
        } else if (error instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(error);
        }
        return Unit.INSTANCE;
    }
}
