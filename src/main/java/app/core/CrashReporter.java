/*
 * Lazily created, process-wide crash reporter that forwards exceptions to Firebase Crashlytics
 * only once a listener is set; without one, recordException drops the throwable.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
    /**
     * Null unless a tag for CrashReporter was registered before this class loaded.
     */
    public static final Logger logger = Logger.forClass(CrashReporter.class);

    public static volatile CrashReporter instance;

    public CrashListener listener;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public interface CrashListener {
    }

    public final void recordException(Throwable throwable) {
        if (listener != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
