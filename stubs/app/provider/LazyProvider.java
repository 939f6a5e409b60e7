// Stand-in for Firebase components' OptionalProvider: holds handlers until its value is set.
package app.provider;

import java.util.ArrayList;
import java.util.List;

import app.inject.DeferredProvider;

import di.Provider;

public final class LazyProvider<T> implements DeferredProvider<T> {
    private final List<Handler<T>> pending = new ArrayList<>();
    private Provider<T> provider;

    @Override
    public void whenAvailable(Handler<T> handler) {
        Provider<T> available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                pending.add(handler);
                return;
            }
        }
        handler.b(available);
    }

    /**
     * A second call here just replaces the provider; Firebase's OptionalProvider throws
     * IllegalStateException when set twice.
     */
    public void set(Provider<T> provider) {
        List<Handler<T>> handlers;
        synchronized (this) {
            this.provider = provider;
            handlers = new ArrayList<>(pending);
            pending.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.b(provider);
        }
    }
}
