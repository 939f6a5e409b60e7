/*
 * Builds high, normal and low priority thread pools at class load. Each has its own unbounded
 * queue and a factory that names threads by tier and sets their priority to maximum, normal or
 * minimum. The high pool is exposed as highPriorityPool and the normal pool as executor.
 */
package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {

    public static final ThreadPoolExecutor highPriorityPool;
    public static final ThreadPoolExecutor executor;

    static {
        // Pool sizes scale with the CPU count: with 8 processors each pool keeps 9 core threads
        // and allows 17 at most.
        int threadCount = Runtime.getRuntime().availableProcessors();

        ThreadFactory high = new ThreadFactory() {
            // Each factory numbers its threads from 1, giving names like ThreadPools:High #1 and
            // #2.
            private final AtomicInteger counter = new AtomicInteger(1);

            public final Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadPools:High #" + counter.getAndIncrement());
                t.setPriority(Thread.MAX_PRIORITY);
                return t;
            }
        };

        ThreadFactory normal = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            public final Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadPools:Normal #" + counter.getAndIncrement());
                t.setPriority(Thread.NORM_PRIORITY);
                return t;
            }
        };

        ThreadFactory low = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            public final Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadPools:Low #" + counter.getAndIncrement());
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
        };

        // The queues are unbounded, so once the core threads are busy new tasks wait in the queue
        // and a pool does not grow toward its maximum size.
        LinkedBlockingQueue<Runnable> highQueue = new LinkedBlockingQueue<Runnable>();
        LinkedBlockingQueue<Runnable> normalQueue = new LinkedBlockingQueue<Runnable>();
        LinkedBlockingQueue<Runnable> lowQueue = new LinkedBlockingQueue<Runnable>();

        // Core threads start on demand as tasks arrive; the one-second keep-alive applies only to
        // threads above the core count.
        highPriorityPool = new ThreadPoolExecutor(
                threadCount + 1,
                threadCount * 2 + 1,
                1L,
                TimeUnit.SECONDS,
                highQueue,
                high
        );

        ThreadPoolExecutor normalPriorityPool = executor = new ThreadPoolExecutor(
                threadCount + 1,
                threadCount * 2 + 1,
                1L,
                TimeUnit.SECONDS,
                normalQueue,
                normal
        );

        ThreadPoolExecutor lowPriorityPool = new ThreadPoolExecutor(
                threadCount + 1,
                threadCount * 2 + 1,
                1L,
                TimeUnit.SECONDS,
                lowQueue,
                low
        );
    }
}
