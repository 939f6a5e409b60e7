// Stand-in for a Firebase Performance dependency-injection provider (Firebase is not served):
// hands out the value it was built with.
package injection;

import di.Provider;

public final class InstanceProvider<T> implements Provider<T> {
    private final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
