// Stand-in for Firebase's Provider (com.google.firebase.inject.Provider; Firebase is not served):
// hands out one value.
package di;

public interface Provider<T> {
    T get();
}
