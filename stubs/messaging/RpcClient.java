/**
 * Stand-in for the Google Play services messaging RPC client (not served here): there is no
 * Play services process to send to, so every request fails as it does on a device without it.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcClient {
    public Task<Bundle> send(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
