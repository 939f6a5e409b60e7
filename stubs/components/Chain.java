// Stand-in for Firebase components' ComponentContainer (Firebase is not served): where a
// component's factory gets its dependencies.
package components;

public interface Chain {
    <T> T get(Class<T> type);
}
