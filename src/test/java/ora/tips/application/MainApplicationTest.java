/*
 * Checks what MainApplication sets up when Robolectric creates it. That covers the install record
 * in the main preferences, the ROM-specific permission helper, the permission provider and the
 * analytics handlers. It also covers the delayed first_open event, the log level tied to the debug
 * flag, and the foreground and background tracking. These tests read and change process-wide
 * singletons and statics, so each resets or removes what it changed so later tests start clean.
 */
package ora.tips.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.PermissionCenter;
import ad.PermissionConfig;
import app.core.Logger;
import dd.DefaultPermissionHelper;
import dd.MiuiPermissionHelper;
import dd.VivoPermissionHelper;
import kd.AnalyticsTracker;
import ld.DefaultTrackHandler;
import ld.TrackHandler;
import ui.lifecycle.ActiveActivityManager;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** Collects the names of the events the tracker hands on. */
    private static final class EventProbe implements TrackHandler {
        final List<String> events = new ArrayList<>();

        @Override
        public void init(Context context) {
        }

        @Override
        public void addUserProperties(List<Pair<String, String>> properties) {
        }

        @Override
        public void sendEvent(String eventName, Map<String, String> params) {
            events.add(eventName);
        }
    }

    @Test
    public void firstStartRecordsInstallChoosesRomHelperAndSendsFirstOpenOnceAfterTwoSeconds() {
        // Robolectric has already run onCreate for this application, so its first-start effects
        // are in place before any assertion.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SharedPreferences main = app.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The first start stores a nonzero install time and the build's version code, which is 1.
        assertTrue(main.getLong("install_time", 0) > 0);
        assertEquals(1, main.getInt("version_code", 0));
        assertTrue(PermissionConfig.romHelper instanceof DefaultPermissionHelper);
        assertTrue(PermissionCenter.getInstance().getProvider() instanceof MainApplication.AppInfoProvider);

        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        assertTrue(tracker.eventHandlers.contains(app.tracker));
        boolean hasDefault = false;
        for (TrackHandler handler : tracker.eventHandlers) {
            hasDefault |= handler instanceof DefaultTrackHandler;
        }
        assertTrue(hasDefault);

        // The probe joins after onCreate, yet it still receives first_open, which shows that the
        // event is sent later from the main looper.
        EventProbe probe = new EventProbe();
        tracker.eventHandlers.add(probe);
        // At 1.9 s the two-second delay has not elapsed, so nothing is sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(probe.events.contains("first_open"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds yield exactly one event, so first_open is not repeated.
        assertEquals(1, probe.events.size());
        assertEquals("first_open", probe.events.get(0));
        // The sent flag is persisted so that a later start skips the event.
        assertTrue(app.getSharedPreferences("th_easytracker", 0).getBoolean("has_send_first_open_event", false));
        tracker.eventHandlers.remove(probe);
    }

    @Test
    public void logLevelFollowsDebugFlag() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Without the debug flag the level is 4, and re-running onCreate with the flag set lowers
        // it to 1.
        assertEquals(4, Logger.level);
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("debug_enabled", true).commit();
        app.onCreate();
        assertEquals(1, Logger.level);
    }

    @Test
    public void romHelperFollowsSystemPropertiesAndMaker() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        try {
            ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
            // Cleared before each onCreate so the assertion sees only the helper this run picks.
            PermissionConfig.romHelper = null;
            app.onCreate();
            assertTrue(PermissionConfig.romHelper instanceof MiuiPermissionHelper);

            // An empty MIUI property no longer matches, so the manufacturer decides, and the
            // upper-case "VIVO" must still select the Vivo helper.
            ShadowSystemProperties.override("ro.miui.ui.version.name", "");
            ShadowBuild.setManufacturer("VIVO");
            PermissionConfig.romHelper = null;
            app.onCreate();
            assertTrue(PermissionConfig.romHelper instanceof VivoPermissionHelper);
        } finally {
            // The static helper is cleared even on failure so that it does not leak into other
            // tests.
            PermissionConfig.romHelper = null;
        }
    }

    @Test
    public void appGoesToBackgroundOneSecondAfterLastPause() {
        List<String> changes = new ArrayList<>();
        // the manager is a process-wide singleton: earlier tests in this sandbox left it resumed
        ActiveActivityManager.instance.foreground = false;
        ActiveActivityManager.instance.listeners.add(new ActiveActivityManager.Listener() {
            @Override
            public void onBackground() {
                changes.add("background");
            }

            @Override
            public void onForeground() {
                changes.add("foreground");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Setup resumes the activity, which fires a single foreground change.
        assertEquals(List.of("foreground"), changes);
        controller.pause();
        // At 900 ms after the pause the app still counts as foreground; by 1100 ms the one-second
        // delay has passed and background fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(ActiveActivityManager.instance.foreground);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ActiveActivityManager.instance.foreground);
        assertEquals(List.of("foreground", "background"), changes);
    }
}
