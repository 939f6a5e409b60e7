// Stand-in for Firebase Performance's remote-config manager provider: hands out the one manager.
package remoteconfig;

import com.google.firebase.perf.config.RemoteConfigManager;

import di.Provider;

public final class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    @Override
    public RemoteConfigManager get() {
        return RemoteConfigManager.getInstance();
    }
}
