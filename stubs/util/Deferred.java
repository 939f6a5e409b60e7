// Stand-in for Firebase components' Deferred as Firebase Performance names it: the same deferred
// value as app.inject.DeferredProvider.
package util;

import app.inject.DeferredProvider;

public interface Deferred<T> extends DeferredProvider<T> {
}
