// Stand-in for Firebase Performance's ConfigResolver (Firebase is not served): one per process;
// reads Remote Config values through RemoteConfigManager and cached values from the device cache.
package dranetec;

import android.content.SharedPreferences;

import androidx.activity.result.c_2;

import app.dranetec.ConfigCache;

import com.google.firebase.perf.config.RemoteConfigManager;

import perfutil.OptionalValue;

public final class ConfigResolver {
    private static ConfigResolver instance;

    public final RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
    public final ConfigCache deviceCache = ConfigCache.getInstance();

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }

    /** The string the device cache holds under the flag's cache key, if any. */
    public OptionalValue<String> readCachedString(c_2 flag) {
        SharedPreferences prefs = deviceCache.prefs;
        if (prefs == null) {
            deviceCache.initPrefs(ConfigCache.getAppContext());
            prefs = deviceCache.prefs;
        }
        String value = prefs == null ? null : prefs.getString(flag.A(), null);
        return value == null ? OptionalValue.absent() : OptionalValue.of(value);
    }
}
