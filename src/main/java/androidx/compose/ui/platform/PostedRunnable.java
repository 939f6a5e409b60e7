/*
 * Runs one of three deferred actions chosen by kind: a task guarded by its token (2), opening
 * RuntimePermissionGuideActivity with a list of permission groups (5), or starting a ready-made
 * intent (6 and any other kind). Each case returns right after its action, so no case falls into
 * the next one.
 */
package androidx.compose.ui.platform;

import android.app.Activity;
import android.content.Intent;

import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;

import java.util.ArrayList;

import tasks.TaskState;

/**
 * One delayed runnable for several screens; kind picks the case, and target and arg must have the
 * types that case casts to.
 */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public PostedRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // Runs the task unless its token was cancelled while it waited for the executor.
                if (!((TaskState.Token) this.arg).isCancelled()) {
                    ((Runnable) this.target).run();
                }
                return;
            case 5: {
                // Shows the find-and-toggle guide over the app details settings screen.
                Activity activity = (Activity) this.target;
                Intent intent = new Intent(activity, RuntimePermissionGuideActivity.class);
                // The raw ArrayList goes through the Serializable overload of putExtra, so its
                // elements must be serializable for the extra to reach the guide.
                intent.putExtra("permission_groups", (ArrayList) this.arg);
                activity.startActivity(intent);
                return;
            }
            // Kind 6 and every unrecognised kind share this branch, so an unexpected kind still
            // needs an Activity as target and an Intent as arg.
            case 6:
            default:
                // Starts the given intent, e.g. a guide over the settings screen just opened.
                ((Activity) this.target).startActivity((Intent) this.arg);
                return;
        }
    }
}
