// Stand-in for Remote Config's fetch handler (Firebase is not served): logs the fetched configs it
// is handed for a template; nothing is fetched or stored.
package app.config;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

public final class ConfigFetcher {
    public void fetch(String key, b_2 configs) {
        Log.d("FirebaseRemoteConfig", "Fetched configs for " + key + ": " + configs);
    }
}
