/*
 * Inflates the permission guide layout into this RelativeLayout and looks up its parts: the intro
 * and grant panels, the ToggleView, the RippleView and a hand ImageView. It also caches the
 * display density. All of these are public fields that other code can drive, along with the
 * running flag and the AnimatorSet.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tip.skill.tech.ora.R;

public class RuntimePermissionGuideView extends RelativeLayout {

    public final View permissionIntroView;
    public final View grantPermissionView;
    public final ToggleView permissionToggle;
    public final RippleView descRipple;
    public final ImageView handIcon;
    public final float density;

    public boolean isRunning;
    public AnimatorSet animator;

    public RuntimePermissionGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout as children, so the lookups
        // below search the tree that was just inflated. An id the layout lacks leaves its final
        // field null.
        LayoutInflater.from(context).inflate(R.layout.view_runtime_permissions_guide, this);
        permissionIntroView = findViewById(R.id.v_permission_intro);
        grantPermissionView = findViewById(R.id.v_grant_permission);
        permissionToggle = findViewById(R.id.toggle_permission);
        descRipple = findViewById(R.id.ripple_desc_permission);
        handIcon = findViewById(R.id.iv_hand);

        density = getResources().getDisplayMetrics().density;

        isRunning = true;
    }
}
