/*
 * Provider that returns one of two values held by a PerfDependencies, chosen by the index fixed at
 * construction. Index 0 yields the FirebaseAppInstance, and any other index yields the
 * session-component Provider object itself rather than a component obtained from it. Each value
 * goes through Preconditions.checkNotNull, so a null field throws NullPointerException here.
 */
package perf.inject;

import firebase.FirebaseAppInstance;

import com.google.android.gms.common.internal.Preconditions;

import di.Provider;

import session.SessionComponent;

public final class DependencyProvider implements Provider {
    public final int index;
    public final PerfDependencies dependencies;

    public DependencyProvider(PerfDependencies dependencies, int index) {
        this.index = index;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        Object obj;
        int providerIndex = this.index;
        PerfDependencies perfDependencies = this.dependencies;
        switch (providerIndex) {
            case 0:
                FirebaseAppInstance sessionConfigRelay = perfDependencies.sessionConfig;
                Preconditions.checkNotNull(sessionConfigRelay);
                obj = sessionConfigRelay;
                break;
            // Any index other than 0, including negative ones, lands here.
            default:
                Provider<SessionComponent> sessionProvider = perfDependencies.sessionProvider;
                Preconditions.checkNotNull(sessionProvider);
                obj = sessionProvider;
                break;
        }
        return obj;
    }
}
