/*
 * Provider that hands out one of two process-wide singletons, chosen by the index fixed at
 * construction. Each singleton is passed through Preconditions.checkNotNull before it is returned.
 */
package perf.inject;

import com.google.firebase.perf.session.SessionManager;

import dranetec.ConfigResolver;

import com.google.android.gms.common.internal.Preconditions;

import di.Provider;

public final class SingletonProvider implements Provider {
    public final int index;
    public final PerfDependencies dependencies;

    public SingletonProvider(PerfDependencies dependencies, int index) {
        this.index = index;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        int providerIndex = this.index;
        PerfDependencies perfDependencies = this.dependencies;
        // Index 0 yields the ConfigResolver singleton and any other index yields the SessionManager
        // singleton. Neither value comes from the dependencies.
        switch (providerIndex) {
            case 0:
                // getClass() throws NullPointerException when dependencies is null, so a provider
                // built without them fails here even though the value does not use them.
                perfDependencies.getClass();
                ConfigResolver draneTec = ConfigResolver.getInstance();
                Preconditions.checkNotNull(draneTec);
                return draneTec;
            default:
                perfDependencies.getClass();
                SessionManager sessionManagerInstance = SessionManager.getInstance();
                Preconditions.checkNotNull(sessionManagerInstance);
                return sessionManagerInstance;
        }
    }
}
