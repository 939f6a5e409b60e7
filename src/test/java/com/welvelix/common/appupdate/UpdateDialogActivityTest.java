/*
 * Checks UpdateDialogActivity: given a VersionInfo extra, it shows a dialog fragment with the
 * version name and description. The positive button starts a store page for this package and
 * finishes the screen. Without the extra, no dialog is added and the screen finishes.
 */
package com.welvelix.common.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;
import version.VersionInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {

    /**
     * Builds the activity through setup, then idles the main looper so that posted work has run
     * before the checks.
     */
    private static UpdateDialogActivity start(Intent intent) {
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheVersionAndUpdateOpensTheStoreAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.versionCode = 20;
        versionInfo.versionName = "2.0";
        versionInfo.description = "Faster search";
        // The VersionInfo travels under the "version_info" extra.
        UpdateDialogActivity activity = start(new Intent(app, UpdateDialogActivity.class).putExtra("version_info", versionInfo));

        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragmentInDialogActivity");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        // The title is "New version " followed by the version name, and the description is shown
        // as given.
        assertEquals("New version 2.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Faster search", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());

        dialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent's data names this app's package as the details id.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAVersionTheDialogClosesAndTheScreenFinishes() {
        UpdateDialogActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), UpdateDialogActivity.class));
        // With no version the fragment is never added, yet the screen still finishes.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragmentInDialogActivity"));
        assertTrue(activity.isFinishing());
    }
}
