// Stand-in for Crashlytics' logger (Firebase is not served): writes to the Android log.
package pa;

import android.util.Log;

public final class e_2 {
    public static final e_2 a = new e_2();

    public void b(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void d(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
