// Stand-in for the measurement client behind Firebase Analytics (gms measurement is not served):
// runs the tasks it is given on its own thread.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k1_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void e(Runnable task) {
        executor.execute(task);
    }
}
