/*
 * Tests for RuntimePermissionRequestActivity, which takes permission names and a string resource
 * id and shows a suggestion dialog. It reports the outcome as a local broadcast whose action is
 * the package name plus .RUNTIME_PERMISSION_RESULT. listenForResults registers a receiver before
 * each test that collects every broadcast, request starts the activity and idles so the dialog
 * shows, and suggestionDialog finds the dialog. Each test presses grant or cancel, then supplies a
 * permission result, an empty interrupted result or a return from settings. It asserts exactly one
 * broadcast with the expected result flag and permission list.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import permissiongroup.PermissionGroup;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionRequestActivityTest {
    /**
     * JUnit creates a new instance for each test, so app and results are fresh and results starts
     * empty every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void listenForResults() {
        // The receiver stays registered on the app-wide manager for the whole test.
        // LocalBroadcastManager hands broadcasts over through the main looper, hence the idle
        // calls before results is read.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(app.getPackageName() + ".RUNTIME_PERMISSION_RESULT"));
    }

    private RuntimePermissionRequestActivity request(String permission) {
        // key_permission_groups carries raw manifest permission names in a String array, and
        // key_from_activity carries a string resource id.
        Intent intent = new Intent(app, RuntimePermissionRequestActivity.class)
            .putExtra("key_permission_groups", new String[]{permission})
            .putExtra("key_from_activity", R.string.app_name);
        RuntimePermissionRequestActivity activity =
            Robolectric.buildActivity(RuntimePermissionRequestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private AlertDialog suggestionDialog(RuntimePermissionRequestActivity activity) {
        // Unlike dialogOf in the other tests, there is no null check here: a missing fragment
        // throws NullPointerException at getDialog.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
            .findFragmentByTag("SuggestGrantRuntimePermissionDialogFragment");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void grantInTheSuggestionDialogRequestsAndBroadcastsTheGrant() {
        RuntimePermissionRequestActivity activity = request(Manifest.permission.CAMERA);
        suggestionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow records requestPermissions instead of showing a system prompt. The test
        // therefore reads the recorded request, checks it used code 11145, and calls
        // onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(11145, request.requestCode);
        // The permission is granted in the shadow before the callback, so any permission check the
        // activity makes agrees with the GRANTED result array.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(11145, request.requestedPermissions,
            new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(results.get(0).getBooleanExtra("permission_request_result", false));
        assertEquals(Manifest.permission.CAMERA,
            results.get(0).getStringArrayListExtra("granted_runtime_permission").get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInterruptedRequestBroadcastsFailure() {
        RuntimePermissionRequestActivity activity = request(Manifest.permission.CAMERA);
        suggestionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Empty permission and result arrays are what the platform sends when a request is
        // interrupted; the activity must report failure for them.
        activity.onRequestPermissionsResult(11145, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("permission_request_result", true));
    }

    @Test
    public void cancelInTheSuggestionDialogBroadcastsFailure() {
        RuntimePermissionRequestActivity activity = request(Manifest.permission.CAMERA);
        suggestionDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("permission_request_result", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGroupDeniedForGoodOpensTheSettingsPageWithTheGuideOverIt() {
        // commit writes synchronously, so the always-denied flag for the camera group is in place
        // before the activity reads the preferences.
        app.getSharedPreferences("runtime_permission", 0).edit()
            .putBoolean("choose_always_denied_" + PermissionGroup.CAMERA.key, true).commit();
        RuntimePermissionRequestActivity activity = request(Manifest.permission.CAMERA);
        suggestionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The settings page is started for a result so the return can be handled. 500 ms later the
        // guide activity is launched over it with the camera group.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(RuntimePermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(PermissionGroup.CAMERA, ((List<?>) guide.getSerializableExtra("permission_groups")).get(0));

        // Back from the settings page still without the permission.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("permission_request_result", true));
        assertNotNull(results.get(0).getStringArrayListExtra("denied_runtime_permission"));
        assertTrue(activity.isFinishing());
    }
}
