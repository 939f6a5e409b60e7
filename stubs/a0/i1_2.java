// Stand-in for Compose runtime's MutableState: a value that can be read and replaced.
package a0;

public interface i1_2<T> extends g3_2<T> {
    void setValue(T value);
}
