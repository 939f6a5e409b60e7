// Stand-in for Crashlytics' shared worker pool.
package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
