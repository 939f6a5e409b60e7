/*
 * A one-method factory type that callers use to obtain objects of type T.
 */
package function;

/**
 * Makes a new instance on each call.
 */
public interface InstanceFactory<T> {
    T get();
}
