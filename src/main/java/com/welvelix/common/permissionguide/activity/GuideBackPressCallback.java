/*
 * While this callback is enabled, every back press dispatched to it is consumed and does nothing.
 */
package com.welvelix.common.permissionguide.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * CommonGuideDialogActivity constructs this enabled, so back presses end here instead of closing
 * the activity.
 */
public final class GuideBackPressCallback extends OnBackPressedCallback {
    public GuideBackPressCallback(final boolean enabled) {
        // The enabled flag decides whether the dispatcher routes back presses to this callback at
        // all.
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Swallows the back press so it doesn't close the guide
    }
}
