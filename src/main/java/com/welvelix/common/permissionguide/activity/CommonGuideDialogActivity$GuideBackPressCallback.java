package com.welvelix.common.permissionguide.activity;

import androidx.activity.j_2;

/**
 * CommonGuideDialogActivity constructs this enabled, so back presses end here instead of closing
 * the activity.
 */
public final class CommonGuideDialogActivity$GuideBackPressCallback extends j_2 {
    public CommonGuideDialogActivity$GuideBackPressCallback(final boolean enabled) {
        super(enabled);
    }

    @Override
    public void a() {
        // Swallows the back press so it doesn't close the guide
    }
}
