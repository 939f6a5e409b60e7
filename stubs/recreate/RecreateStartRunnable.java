// Stand-in for AndroidX core's activity recreator: tells the callbacks which record is being
// recreated.
package recreate;

public final class RecreateStartRunnable implements Runnable {
    private final RecreateHelper.LifecycleCallbacks callbacks;
    private final Object record;

    public RecreateStartRunnable(RecreateHelper.LifecycleCallbacks callbacks, Object record) {
        this.callbacks = callbacks;
        this.record = record;
    }

    @Override
    public void run() {
        callbacks.record = record;
    }
}
