// Stand-in for Google Play services' GoogleApiClient: only the two callback types a client
// builder is handed.
package app.api;

public final class ApiClient {
    /**
     * Empty, unlike GoogleApiClient.ConnectionCallbacks, which declares onConnected and
     * onConnectionSuspended.
     */
    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
