/*
 * Tests for RuntimePermissionGuideActivity, which reads permission groups from its Intent and
 * names the first group in format strings. It loops a guide animation until a touch closes it. The
 * first test advances the looper twice by three seconds each and reads the guide view's fields.
 * They show that a pass ends on the grant page with the toggle on, and that a new animator then
 * replaces the old one. The second test shows that an Intent without groups finishes during setup.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import com.welvelix.common.runtimepermissionguide.ui.view.RuntimePermissionGuideView;

import permissiongroup.PermissionGroup;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionGuideActivityTest {

    @Test
    public void guideNamesTheGroupLoopsTheToggleAnimationAndATouchClosesIt() {
        // ArrayList is Serializable, so putExtra stores the list as a serializable extra under
        // permission_groups.
        ArrayList<PermissionGroup> groups = new ArrayList<>();
        groups.add(PermissionGroup.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuntimePermissionGuideActivity.class)
            .putExtra("permission_groups", groups);
        RuntimePermissionGuideActivity activity =
            Robolectric.buildActivity(RuntimePermissionGuideActivity.class, intent).setup().get();

        String camera = activity.getString(R.string.permission_group_camera);
        // The expected text comes from the same format resources with the camera group's name
        // filled in, so the test follows resource wording changes.
        assertEquals(activity.getString(R.string.desc_title_runtime_permission, camera),
            ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(activity.getString(R.string.desc_runtime_permission, camera),
            ((TextView) activity.findViewById(R.id.tv_permission)).getText().toString());

        // One pass ends on the grant page with the toggle on; the guide then starts over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RuntimePermissionGuideView guideView = activity.guideView;
        assertTrue(guideView.permissionToggle.checked);
        assertEquals(View.VISIBLE, guideView.grantPermissionView.getVisibility());
        assertEquals(View.INVISIBLE, guideView.permissionIntroView.getVisibility());
        // The animator reference is kept so that object identity can prove a new animator was
        // built for the second pass, not the first one replayed.
        Animator firstPass = guideView.animator;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotSame(firstPass, guideView.animator);

        long now = SystemClock.uptimeMillis();
        // Any ACTION_DOWN closes the guide; the point (10, 10) is arbitrary.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideWithoutGroupsFinishesAtOnce() {
        RuntimePermissionGuideActivity activity =
            Robolectric.buildActivity(RuntimePermissionGuideActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
