// Stand-in for Google Play services' Api (play-services-base is not served): the types an API
// declaration is made of: its client, the builder that creates that client, and its options.
package app.api;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;

public final class ApiSpec {
    /**
     * Declares no methods, unlike Play services' Api.Client, which has connect and disconnect
     * among others.
     */
    public interface Client {
    }

    public interface Options {
    }

    public abstract static class ClientBuilder {
        public abstract Client createClient(Context context, Looper looper, ClientSettings clientSettings, Options options,
                ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener);
    }
}
