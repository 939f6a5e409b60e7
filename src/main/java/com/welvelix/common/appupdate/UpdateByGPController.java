/*
 * Handles a finished update download either at once or, if the app is not in front, on the next
 * onStart. When the process counts as foreground, a foreground update is completed through the app
 * update manager and any other update opens FlexibleUpdateByGpDialogActivity. Otherwise the
 * request is held in the two public flags, which are the only state shared between
 * onUpdateDownloaded and onStart.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.AppHolder;
import app.core.Logger;
import app.util.AppUtils;

public class UpdateByGPController implements DefaultLifecycleObserver {
    public static final Logger logger = new Logger("UpdateByGPController");

    /**
     * Set when a download finished while the app was not in front; onStart checks it and clears it
     * after replaying.
     */
    public boolean pendingUpdate;

    public boolean pendingForegroundUpdate;

    /**
     * While the process is neither foreground nor visible, only the latest request is stored.
     * onStart replays it on the next foreground event.
     */
    public void onUpdateDownloaded(final Activity activity, final boolean isForegroundUpdate) {
        logger.debug("onUpdateDownloaded, foregroundUpdate:" + isForegroundUpdate);
        
        // The app counts as foreground while its process is foreground or visible
        final ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        final int importance = processInfo.importance;
        if (importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            logger.debug("Not foreground, wait for foreground");
            pendingUpdate = true;
            pendingForegroundUpdate = isForegroundUpdate;
            return;
        }
        
        // With the app in front, a foreground update skips the dialog and asks the update manager
        // to finish installing straight away.
        if (isForegroundUpdate) {
            logger.debug("Complete update");
            AppUtils.getAppUpdateManager(AppHolder.application).completeUpdate();
            return;
        }
        
        final Intent intent = new Intent(activity, FlexibleUpdateByGpDialogActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        logger.debug("Show FlexibleUpdateByGpDialogActivity");
    }
    
    private UpdateByGPController() {
    }
    
    @Override
    public void onStart(final LifecycleOwner owner) {
        logger.debug("==> onForeground");
        
        if (pendingUpdate) {
            // The owner is passed on only if it is an Activity, otherwise null goes in as the
            // activity; both flags are cleared after the replay call returns.
            onUpdateDownloaded((owner instanceof Activity) ? (Activity) owner : null, pendingForegroundUpdate);
            pendingUpdate = false;
            pendingForegroundUpdate = false;
        }
    }
    
    @Override
    public void onStop(final LifecycleOwner owner) {
        logger.debug("==> onBackground");
    }
}
