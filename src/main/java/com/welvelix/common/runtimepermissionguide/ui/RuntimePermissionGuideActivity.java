/*
 * Shows an animated guide screen that names the runtime permission groups passed in the
 * "permission_groups" extra, and finishes at once if that list is missing or empty. The group
 * names are collected into a set to remove duplicates. One name goes into a title, and each
 * remaining name adds a description line to that title. The first name's description also fills a
 * separate permission label. The animation starts from a posted GuideAnimationRunnable, onDestroy
 * stops it, and any touch-down closes the screen.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.TextView;

import app.core.Logger;

import com.welvelix.common.runtimepermissionguide.ui.view.RuntimePermissionGuideView;

import guideview.GuideAnimationRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import permissiongroup.PermissionGroup;

import tip.skill.tech.ora.R;

import ui.lifecycle.ThinkActivity;

public class RuntimePermissionGuideActivity extends ThinkActivity {
    public static final Logger logger = new Logger("RuntimePermissionGuideActivity");

    public RuntimePermissionGuideView guideView;
    public List<PermissionGroup> permissionGroups;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runtime_permission_guide);

        // The extra must hold a serializable List of PermissionGroup; the cast is unchecked, so
        // another element type fails only when an element is read.
        permissionGroups = (List<PermissionGroup>) getIntent().getSerializableExtra("permission_groups");
        if (permissionGroups == null || permissionGroups.isEmpty()) {
            RuntimePermissionGuideActivity.logger.error("Permission Group is Empty!! Do Not show Guide", null);
            finish();
            return;
        }

        guideView = findViewById(R.id.v_guide_view);

        StringBuilder stringBuilder = new StringBuilder();
        // The set removes repeated names, for example groups A, B, A give two names. HashSet order
        // is unspecified, so the "first" name need not be the first group in the list.
        Set<String> permissionNames = new HashSet<>();
        for (int i = 0; i < permissionGroups.size(); i++) {
            String permissionAppName = getString(permissionGroups.get(i).nameResId);
            permissionNames.add(permissionAppName);
        }

        // Each new ArrayList copies the same unmodified set, so every copy lists the names in the
        // same order and index 0 always refers to one name.
        String firstDesc = getString(R.string.desc_runtime_permission,
                new ArrayList<>(permissionNames).get(0));
        String title = getString(R.string.desc_title_runtime_permission,
                (new ArrayList<>(permissionNames)).get(0));
        stringBuilder.append(title);

        // With one name the text is just the title; with three names it is the title followed by
        // the descriptions of names 2 and 3.
        if ((new ArrayList(permissionNames)).size() != 1) {
            for (int i = 1; i < (new ArrayList(permissionNames)).size(); i++) {
                String desc = getString(R.string.desc_runtime_permission,
                        (new ArrayList(permissionNames)).get(i));
                stringBuilder.append(desc);
            }
        }

        // first is the combined title text for tv_desc; second is the first name's description for
        // tv_permission.
        Pair<String, String> descPair = Pair.create(stringBuilder.toString(), firstDesc);
        TextView descTextView = guideView.findViewById(R.id.tv_desc);
        TextView permissionTextView = guideView.findViewById(R.id.tv_permission);
        descTextView.setText(descPair.first);
        permissionTextView.setText(descPair.second);

        // Posting runs the animation on the UI thread after onCreate returns, once the view is
        // attached.
        guideView.post(new GuideAnimationRunnable(guideView));
    }

    @Override
    public final void onDestroy() {
        // The guide view is never set when the activity finished early
        if (guideView != null) {
            guideView.isRunning = false;
            Animator animator = guideView.animator;
            if (animator != null) {
                // Listeners are removed before cancel because cancel fires the cancel and end
                // callbacks, which must not react after the screen is gone.
                animator.removeAllListeners();
                guideView.animator.cancel();
                guideView.animator = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down closes the guide, but the event is still passed on to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }
}
