// Stand-in for Firebase components' Deferred (Firebase is not served): a value that may become
// available later; handlers run once it is.
package app.inject;

import di.Provider;

public interface DeferredProvider<T> {
    void whenAvailable(Handler<T> handler);

    interface Handler<T> {
        void b(Provider<T> provider);
    }
}
