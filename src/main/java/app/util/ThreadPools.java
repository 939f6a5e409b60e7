package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    /**
     * A single shared pool that creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
}
