/*
 * Tests for PermissionRequestAutoCloseActivity, which opens a system settings page for the
 * permission named in its extra and then waits for that permission to arrive. The notification
 * test turns notifications off through the shadow, checks the settings Intent, and advances the
 * looper to show nothing starts while they stay off. It then turns them on, sees the activity
 * start itself again, and feeds that Intent back, after which the activity closes. The
 * usage-access test sets the app op to ignored, checks that a guide dialog activity follows the
 * settings page, and shows that tapping the root view closes it.
 */
package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestAutoCloseActivityTest {

    private static Intent request(String permission) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionRequestAutoCloseActivity.class);
        // Only the permission extra is set; its value decides which settings page opens and which
        // check is polled.
        intent.putExtra("aola:permission", permission);
        return intent;
    }

    @Test
    public void notificationPageClosesItselfOnceGranted() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<PermissionRequestAutoCloseActivity> controller =
                Robolectric.buildActivity(PermissionRequestAutoCloseActivity.class, request("enable_notification")).setup();
        PermissionRequestAutoCloseActivity activity = controller.get();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The package extra must be the app's own package so settings opens this app's
        // notification page.
        assertEquals("tip.skill.tech.ora", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Still off: it keeps polling and starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Looper time advances here, yet nothing new is started while notifications stay off.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(notifications).setNotificationsEnabled(true);
        // After notifications are enabled, 200 more ms are enough for the next check to see the
        // change and start the activity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionRequestAutoCloseActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("enable_notification", back.getStringExtra("aola:permission"));

        // Brought to the front again (singleTask), it closes.
        controller.pause().newIntent(back).resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usageAccessPageShowsItsGuideAndATapOnTheRootCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // MODE_IGNORED makes the usage-stats op read as not allowed, so the activity treats usage
        // access as missing.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        PermissionRequestAutoCloseActivity activity =
                Robolectric.buildActivity(PermissionRequestAutoCloseActivity.class, request("usage_stats")).setup().get();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // 500 ms after opening the settings page, the guide dialog is started over it with SayWhat
        // 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonGuideDialogActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(4, guide.getIntExtra("SayWhat", -1));

        // The activity is still open before the tap, which proves the click on the root is what
        // closes it.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.root).performClick();
        assertTrue(activity.isFinishing());
    }
}
