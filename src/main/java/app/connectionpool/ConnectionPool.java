/*
 * Builds a connection pool from a task runner and a time unit: it checks both, converts 5 units to
 * nanoseconds, takes a queue number from the runner and forms the queue and pool names.
 */
package app.connectionpool;

import okhttp3.internal.Util;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import intrinsics.Intrinsics;

import taskrunner.TaskRunner;

/** Connection pool whose keep-alive duration is 5 units of the given time unit. */
public final class ConnectionPool {

   public ConnectionPool(TaskRunner taskRunner, TimeUnit timeUnit) {
      Intrinsics.checkNotNullParameter("taskRunner", taskRunner);
      Intrinsics.checkNotNullParameter("timeUnit", timeUnit);
      timeUnit.toNanos(5L);
      int queueNumber;
      synchronized (taskRunner) {
         // Read and increment happen under the runner's lock; a counter of 3 gives the queue name
         // "Q3" and leaves 4.
         queueNumber = taskRunner.nextQueueName++;
      }
      Intrinsics.checkNotNullParameter("name", "Q" + queueNumber);
      new ArrayList<>();
      Intrinsics.checkNotNullParameter("name", Util.okHttpName + " ConnectionPool");
      new ConcurrentLinkedQueue<>();
   }
}
