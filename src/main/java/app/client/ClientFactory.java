/*
 * Client builder whose createClient never returns a client. It casts the options to OptionsStub,
 * so any other options type fails with ClassCastException. Otherwise it throws
 * NullPointerException through throw null.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiSpec;
import app.common.ClientSettings;

public final class ClientFactory extends ApiSpec.ClientBuilder {
    public ClientFactory() {
    }

    @Override
    public final ApiSpec.Client createClient(Context context, Looper looper, ClientSettings clientSettings, ApiSpec.Options options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        OptionsStub optionsStub = (OptionsStub) options;
        throw null;
    }
}
