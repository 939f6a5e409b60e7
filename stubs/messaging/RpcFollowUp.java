/**
 * Stand-in for the messaging RPC's follow-up step (not served here): hands on the response of the
 * repeated request.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public enum RpcFollowUp implements SuccessContinuation<Bundle, Bundle> {
    INSTANCE;

    @Override
    public Task<Bundle> then(Bundle response) {
        return Tasks.forResult(response);
    }
}
