/*
 * Immutable holder for four dependencies read by the index-based providers. DependencyProvider
 * reads sessionConfig and sessionProvider, while SingletonProvider only dereferences the holder
 * itself.
 */
package perf.inject;

import di.Provider;

import firebase.FirebaseAppInstance;

import session.SessionComponent;

import source.SessionSource;

import trace.TraceComponent;

public final class PerfDependencies {
    public final SessionSource sessionSource;
    public final FirebaseAppInstance sessionConfig;
    public final Provider<TraceComponent> traceProvider;
    public final Provider<SessionComponent> sessionProvider;

    /**
     * The arguments come in the order config, source, trace, session, and sessionModule is stored
     * as sessionSource.
     */
    public PerfDependencies(FirebaseAppInstance sessionConfig, SessionSource sessionModule,
            Provider<TraceComponent> traceProvider, Provider<SessionComponent> sessionProvider) {
        this.sessionConfig = sessionConfig;
        this.sessionSource = sessionModule;
        this.traceProvider = traceProvider;
        this.sessionProvider = sessionProvider;
    }
}
