// Stand-in for the Firebase app (com.google.firebase.FirebaseApp), which no registry serves: it
// holds the application context of the default app once initialize has been called.
package firebase;

import android.content.Context;

public final class FirebaseAppInstance {
    private static FirebaseAppInstance defaultInstance;

    public final Context applicationContext;

    private FirebaseAppInstance(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseAppInstance initialize(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseAppInstance(context.getApplicationContext());
        }
        return defaultInstance;
    }

    public static synchronized FirebaseAppInstance getInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultInstance;
    }

    public void ensureValid() {
        if (applicationContext == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
