// Stand-in for Firebase Performance's provider of a deferred dependency (Firebase is not served):
// hands out the deferred value it was built with.
package deferred;

import di.Provider;

public final class DeferredProvider<T> implements Provider<T> {
    private final T value;

    public DeferredProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
