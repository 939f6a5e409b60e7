// Stand-in for AndroidX core's activity recreator: removes the recreation callbacks again.
package recreate;

import android.app.Application;

public final class UnregisterCallbacksRunnable implements Runnable {
    private final Application application;
    private final RecreateHelper.LifecycleCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, RecreateHelper.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
