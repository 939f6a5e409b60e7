// Stand-in for Crashlytics' core (Firebase is not served): the executor its work runs on.
package app.crash;

import java.util.concurrent.Executor;

public final class CrashReporter {
    public final Executor executor;

    public CrashReporter(Executor executor) {
        this.executor = executor;
    }
}
