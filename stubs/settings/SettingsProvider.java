// Stand-in for Firebase Performance's settings provider (Firebase is not served): hands out the
// settings manager it was built with.
package settings;

import config.SettingsManager;

import di.Provider;

public final class SettingsProvider implements Provider<SettingsManager> {
    private final SettingsManager value;

    public SettingsProvider(SettingsManager value) {
        this.value = value;
    }

    @Override
    public SettingsManager get() {
        return value;
    }
}
