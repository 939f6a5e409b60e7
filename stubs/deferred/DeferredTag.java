// Stand-in for the class that androidx.concurrent.futures' Deferred.asListenableFuture uses as
// the Completer's tag before the handler is registered.
package deferred;

public final class DeferredTag {
}
