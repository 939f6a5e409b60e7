/*
 * Checks the rows of the developer console. openConsole writes the developer door flag into the
 * "main" preferences before settings is built, so settings shows row 102; it then taps that row
 * and builds DeveloperActivity from the intent it started. The debug toggle changes the static
 * Logger.level, so each test instance records the level on creation and restores it afterwards.
 */
package ora.tips.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.time.Duration;

import app.core.Logger;

import ora.tips.appenable.AppEnableActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;

/**
 * The console sits behind the developer door: these tests start with the door already open.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
    /**
     * JUnit creates a new instance for every test, so this captures the level as it was just
     * before that test ran.
     */
    private final int savedLevel = Logger.level;

    @After
    public void restoreLogLevel() {
        Logger.setLevel(savedLevel);
    }

    private static DeveloperActivity openConsole() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before SettingsActivity reads it
        // during setup. Without the flag, row 102 would be missing and the click on the next line
        // would hit a null view.
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("developer_door_opened", true).commit();
        SettingsActivity settings = SettingsActivityTest.openSettings();
        // Row 102 is the developer console row, which only appears once the door flag is set.
        settings.findViewById(R.id.tl_general).findViewById(102).performClick();
        return Robolectric.buildActivity(DeveloperActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void debugLogToggleSavesTheFlagAndTheLogLevel() {
        DeveloperActivity console = openConsole();
        ThinkList common = console.findViewById(R.id.tlv_common);
        common.findViewById(101).findViewById(R.id.th_toggle_button).performClick();
        // Advancing the looper by 300 ms lets any delayed work posted by the toggle run before the
        // preference and the log level are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(console.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("debug_enabled", false));
        // Turning debug on saves the flag and sets Logger.level to 1; the @After method puts the
        // old level back.
        assertEquals(1, Logger.level);
    }

    @Test
    public void rowsCrashOpenAppEnableAndPostTheEnableNotification() {
        DeveloperActivity console = openConsole();
        ThinkList common = console.findViewById(R.id.tlv_common);
        // Row 105's click handler throws. performClick calls the handler on this thread, so the
        // RuntimeException reaches assertThrows directly.
        assertThrows(RuntimeException.class, () -> common.findViewById(105).performClick());

        ThinkList app = console.findViewById(R.id.tlv_app);
        app.findViewById(102).performClick();
        Intent started = shadowOf(console).getNextStartedActivity();
        assertEquals(AppEnableActivity.class.getName(), started.getComponent().getClassName());
        // Row 102 of the app list passes a target package to AppEnableActivity as a string extra.
        assertEquals("storage.manager.ora", started.getStringExtra("target_package"));

        // The notification permission is granted before row 103 is tapped; exactly one
        // notification is then expected to be posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.findViewById(103).performClick();
        NotificationManager manager = console.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
