// Stand-in for Firebase Messaging's in-app service connection (Firebase is not served): only the
// request an intent is sent with, completed when the service is done with it.
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentServiceConnection {
    public static final class IntentRequest {
        public final Intent intent;
        public final CompletableFuture<Void> completion = new CompletableFuture<>();

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
