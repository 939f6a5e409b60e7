// Stand-in for Compose runtime's State (not on the class path): a value that can be read.
package a0;

public interface g3_2<T> {
    T getValue();
}
