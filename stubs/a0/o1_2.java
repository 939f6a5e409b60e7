// Stand-in for Compose runtime's snapshot mutable state, as mutableStateOf returns it: holds one
// value.
package a0;

public class o1_2<T> implements i1_2<T> {
    private volatile T value;

    public o1_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // A plain volatile write: no snapshot records it and no reader is notified, unlike
        // Compose's snapshot state.
        this.value = value;
    }
}
