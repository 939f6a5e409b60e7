/*
 * Observes process-wide start and stop events and logs them; neither callback changes any state.
 */
package com.welvelix.common;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.Logger;

public class AppStateController implements DefaultLifecycleObserver {
    public static final Logger logger = new Logger("AppStateController");
    
    /**
     * Private, so instances come only from inside this class; each instance registers itself with
     * the process lifecycle, so onStart and onStop follow the whole app rather than any single
     * activity.
     */
    private AppStateController() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppStateController.this);
    }

    @Override
    public void onStart(final LifecycleOwner owner) {
        logger.debug("No init. Do nothing.");
    }
    
    @Override
    public void onStop(final LifecycleOwner owner) {
        final Activity currentActivity = null;
        logger.debug("App goes to background, current Activity: " + currentActivity);
        if (true) {
            logger.debug("Not inited. Do nothing.");
            return;
        }
    }
}
