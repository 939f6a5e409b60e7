/*
 * Drives the reminder flow for a sibling app end to end under Robolectric. A boot broadcast posts
 * a notification only when that package is disabled, and tapping it opens AppEnableActivity. That
 * screen's button either starts the settings and guide path or, once the package is enabled, opens
 * the sibling's landing screen. The helpers install the package into the shadow PackageManager and
 * set its enabled state, and every flow reads that state. Main-looper idling advances the
 * broadcast receiver, the delayed guide and the enable polling in the order the assertions expect.
 */
package ora.tips.appenable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.notification.EnableNotificationHelper;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class AppEnableFlowTest {
    /**
     * Package name of the sibling app whose enabled state every test sets and the screens read.
     */
    private static final String SIBLING = "storage.manager.ora";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a minimal PackageInfo with the shadow PackageManager so enabled-state queries for
     * the package succeed, then applies the requested state.
     */
    private void install(String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        setEnabled(packageName, enabled);
    }

    private void setEnabled(String packageName, boolean enabled) {
        // Disabled means DISABLED_USER, the state a user sets from the settings page, and flags
        // are 0.
        app.getPackageManager().setApplicationEnabledSetting(packageName, enabled
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    }

    private void bootCompleted() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // test inspects notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen directly, as the notification tap would, with the sibling named in the
     * target_package extra.
     */
    private AppEnableActivity openAppEnable(boolean enabled) {
        install(SIBLING, enabled);
        Intent intent = new Intent(app, AppEnableActivity.class).putExtra("target_package", SIBLING);
        return Robolectric.buildActivity(AppEnableActivity.class, intent).setup().get();
    }

    @Test
    public void bootPostsTheReminderWhoseTapOpensTheDisabledState() {
        install(SIBLING, false);
        bootCompleted();

        // Exactly one reminder is posted, on its own channel, and that channel is created along
        // with it.
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("ora_tips_reminder", notification.getChannelId());
        assertNotNull(notificationManager().getNotificationChannel("ora_tips_reminder"));
        assertEquals(R.drawable.keep_ic_notification_small, notification.getSmallIcon().getResId());

        // The content PendingIntent keeps the intent it wraps, which is replayed here to build the
        // activity a tap would open.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppEnableActivity.class.getName(), tap.getComponent().getClassName());
        AppEnableActivity activity = Robolectric.buildActivity(AppEnableActivity.class, tap).setup().get();
        // In the disabled state the title is the problem string formatted with the app's display
        // name, and the button offers the fix.
        assertEquals(activity.getString(R.string.app_enabled_problem, "Sweeper"),
            ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getString(R.string.app_enable_fix),
            ((Button) activity.findViewById(R.id.btn_enable)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_center_img)).getDrawable());
    }

    @Test
    public void bootWithNoDisabledSiblingPostsNothing() {
        install(SIBLING, true);
        bootCompleted();
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void withoutANotificationServiceTheReminderIsOnlyReportedAsNotSent() {
        // Returns itself as the application context and no NotificationManager, so the helper
        // cannot reach the real service through either path.
        Context noService = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                return NOTIFICATION_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        new EnableNotificationHelper(noService).showEnableNotification(SIBLING);
        // The helper must neither throw nor post anything through the app's own manager.
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fixOpensTheSettingsPageAndTheGuideAndEnablingClosesTheScreen() {
        AppEnableActivity appEnable = openAppEnable(false);
        appEnable.findViewById(R.id.btn_enable).performClick();
        // The fix button does not open settings itself but starts the auto-close activity, which
        // then launches the system page.
        Intent autoCloseIntent = shadowOf(appEnable).getNextStartedActivity();
        assertEquals(AppEnableRequestAutoCloseActivity.class.getName(), autoCloseIntent.getComponent().getClassName());

        ActivityController<AppEnableRequestAutoCloseActivity> controller =
            Robolectric.buildActivity(AppEnableRequestAutoCloseActivity.class, autoCloseIntent).setup();
        AppEnableRequestAutoCloseActivity autoClose = controller.get();
        Intent settings = shadowOf(autoClose).getNextStartedActivity();
        // The settings intent is the app-details page for the sibling, addressed by a package:
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", SIBLING, null), settings.getData());

        // The guide is started after a delay, so the clock is advanced 500 ms before looking for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent guideIntent = shadowOf(autoClose).getNextStartedActivity();
        assertEquals(AppEnableGuideDialogActivity.class.getName(), guideIntent.getComponent().getClassName());
        AppEnableGuideDialogActivity guide =
            Robolectric.buildActivity(AppEnableGuideDialogActivity.class, guideIntent).setup().get();
        // Over a white settings page the dimmed hint still has pixels that differ from the dimmed page.
        ViewGroup panel = (ViewGroup) guide.findViewById(R.id.btn_got_it).getParent();
        // The hint is the panel's first child and the overlay is the panel's parent, whose size
        // sets the bitmap.
        View hint = panel.getChildAt(0), overlay = (View) panel.getParent();
        Bitmap screen = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        // A white background stands in for the settings page under the semi-transparent overlay.
        screen.eraseColor(Color.WHITE);
        overlay.draw(new Canvas(screen));
        boolean seen = false;
        // Hint bounds are relative to the panel, so the panel's offset is added to map them into
        // overlay coordinates.
        for (int y = panel.getTop() + hint.getTop(); y < panel.getTop() + hint.getBottom(); y++) {
            for (int x = panel.getLeft() + hint.getLeft(); x < panel.getLeft() + hint.getRight(); x++) {
                // Pixel (1,1) is taken as the dimmed page with no hint over it, and any hint pixel
                // that differs from it counts as visible.
                seen |= screen.getPixel(x, y) != screen.getPixel(1, 1);
            }
        }
        assertTrue(seen);
        guide.findViewById(R.id.btn_got_it).performClick();
        assertTrue(guide.isFinishing());

        // Once the app is enabled the polling restarts the (single-task) screen, which then closes.
        setEnabled(SIBLING, true);
        // A 100 ms advance is enough for the polling to see the enabled state and restart the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent restart = shadowOf(autoClose).getNextStartedActivity();
        assertEquals(AppEnableRequestAutoCloseActivity.class.getName(), restart.getComponent().getClassName());
        // Delivering the restart through pause, newIntent and resume mimics a single-task activity
        // receiving a new intent, and the activity must then finish.
        controller.pause().newIntent(restart).resume();
        assertTrue(autoClose.isFinishing());
    }

    @Test
    public void tryStartsTheEnabledAppsLandingScreen() {
        // With the sibling already enabled, the title shows the solved text and the button leads
        // into the app instead of settings.
        AppEnableActivity appEnable = openAppEnable(true);
        assertEquals(appEnable.getString(R.string.app_enable_solved),
            ((TextView) appEnable.findViewById(R.id.tv_title)).getText().toString());
        appEnable.findViewById(R.id.btn_enable).performClick();
        // The target component is the landing activity inside the sibling package, and the screen
        // finishes after starting it.
        assertEquals(new ComponentName(SIBLING, "ora.lib.main.ui.activity.LandingActivity"),
            shadowOf(appEnable).getNextStartedActivity().getComponent());
        assertTrue(appEnable.isFinishing());
    }
}
