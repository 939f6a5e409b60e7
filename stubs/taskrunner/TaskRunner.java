// Stand-in for OkHttp's TaskRunner (okhttp3.internal.concurrent), whose queue-name counter is
// private: only the counter that numbers the task queues.
package taskrunner;

public final class TaskRunner {
    public int nextQueueName = 10000;
}
