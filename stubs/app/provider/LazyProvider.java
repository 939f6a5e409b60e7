// Stand-in for Firebase components' OptionalProvider: holds handlers until its value is set.
package app.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.inject.DeferredProvider;

public final class LazyProvider<T> implements DeferredProvider<T> {
    private final List<Handler<T>> pending = new ArrayList<>();
    private Supplier<T> provider;

    @Override
    public void whenAvailable(Handler<T> handler) {
        Supplier<T> available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                pending.add(handler);
                return;
            }
        }
        handler.handle(available);
    }

    public void set(Supplier<T> provider) {
        List<Handler<T>> handlers;
        synchronized (this) {
            this.provider = provider;
            handlers = new ArrayList<>(pending);
            pending.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.handle(provider);
        }
    }
}
