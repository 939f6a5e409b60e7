/*
 * Builds a PerfMonitor from seven dependencies, each obtained through its own provider. The
 * constructor only stores the providers, and nothing is resolved until get() is called. Each get()
 * call resolves every provider again and constructs a fresh PerfMonitor.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.SettingsManager;
import deferred.DeferredProvider;
import di.Provider;
import firebase.FirebaseAppInstance;
import gauge.GaugeFactory;
import injection.InstanceProvider;
import injection.ModuleProvider;
import remoteconfig.RemoteConfigManagerProvider;
import dranetec.ConfigResolver;
import settings.SettingsProvider;
import transport.TransportFactory;
import util.Deferred;

public final class FirebasePerfFactory implements Provider {
  public final Provider<FirebaseAppInstance> firebaseAppProvider;
  public final Provider<Deferred<TransportFactory>> transportFactoryProvider;
  public final Provider<SettingsManager> settingsProvider;
  public final Provider<Deferred<GaugeFactory>> gaugeFactoryProvider;
  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  public final Provider<ConfigResolver> configResolverProvider;
  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * Parameters are concrete provider types stored in the generic Provider fields. Their values are
   * not touched here, so building this factory creates none of the dependencies.
   */
  public FirebasePerfFactory(
      ModuleProvider firebaseAppProvider,
      DeferredProvider transportFactoryProvider,
      SettingsProvider settingsProvider,
      ModuleProvider gaugeFactoryProvider,
      RemoteConfigManagerProvider remoteConfigManagerProvider,
      InstanceProvider configResolverProvider,
      InstanceProvider sessionManagerProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.transportFactoryProvider = transportFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.gaugeFactoryProvider = gaugeFactoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.configResolverProvider = configResolverProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Providers are resolved in the order of the PerfMonitor constructor's parameters. An exception
   * from any provider propagates before PerfMonitor is created. The return type is Object because
   * the class implements the raw Provider interface.
   */
  @Override public final Object get() {
    FirebaseAppInstance firebaseApp = firebaseAppProvider.get();
    Deferred<TransportFactory> transportFactory = transportFactoryProvider.get();
    SettingsManager settingsManager = settingsProvider.get();
    Deferred<GaugeFactory> gaugeManagerFactory = gaugeFactoryProvider.get();
    RemoteConfigManager remoteConfigManager = remoteConfigManagerProvider.get();
    ConfigResolver configResolver = configResolverProvider.get();
    SessionManager sessionManager = sessionManagerProvider.get();
    return new PerfMonitor(
        firebaseApp,
        transportFactory,
        settingsManager,
        gaugeManagerFactory,
        remoteConfigManager,
        configResolver,
        sessionManager);
  }
}
