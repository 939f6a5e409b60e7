// Stand-in for the Firebase app (com.google.firebase.FirebaseApp), which no registry serves: it
// holds the application context of the default app once initialize has been called.
package firebase;

import android.content.Context;

public final class FirebaseAppInstance {
    private static FirebaseAppInstance defaultInstance;

    public final Context applicationContext;
    public final FirebaseOptions options = new FirebaseOptions();

    private FirebaseAppInstance(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseAppInstance initialize(Context context) {
        if (defaultInstance == null) {
            // This always creates the app; FirebaseApp.initializeApp(Context) returns null when
            // the resources hold no options.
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

    /** The app's component of the given type; no Firebase components run in this build. */
    public <T> T get(Class<T> type) {
        return null;
    }

    public void ensureValid() {
        if (applicationContext == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
