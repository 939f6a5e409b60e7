/*
 * Checks the flexible-update dialog screen against the library's FakeAppUpdateManager. With a
 * downloaded update, OK completes the install, and Cancel closes the dialog and finishes the
 * screen. The helper puts the fake into the static UpdateComponentHolder before the activity is
 * built. It then walks the fake from an available update to a completed download.
 */
package com.welvelix.common.appupdate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import module.ContextModule;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class FlexibleUpdateByGpDialogActivityTest {
    /**
     * The fake that the current test installed, kept so the tests can read its state after the
     * clicks.
     */
    private FakeAppUpdateManager manager;

    // The app's one update manager is the library's fake, with a flexible update downloaded.
    private FlexibleUpdateByGpDialogActivity startWithDownloadedUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        manager = new FakeAppUpdateManager(app);
        // UpdateComponent's private manager field is then overwritten by reflection, so the
        // component holds the fake instead of the manager it built.
        UpdateComponentHolder.component = new UpdateComponent(new ContextModule(app));
        Field field = UpdateComponent.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(UpdateComponentHolder.component, manager);

        FlexibleUpdateByGpDialogActivity activity = Robolectric.buildActivity(FlexibleUpdateByGpDialogActivity.class).setup().get();
        // Idling runs the work the activity posted while starting, before the fake's update state
        // changes.
        shadowOf(Looper.getMainLooper()).idle();
        // The available version code is 2 and the update is flexible; the user then accepts, the
        // download starts and the download completes.
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        AppUpdateInfo info = manager.getAppUpdateInfo().getResult();
        manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1);
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        return activity;
    }

    private static DialogFragment dialogOf(FlexibleUpdateByGpDialogActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateByGpFlexibleDialogFragment");
    }

    @After
    public void tearDown() {
        // The holder is static, so clearing it keeps one test's fake from reaching the next test.
        UpdateComponentHolder.component = null;
    }

    @Test
    public void okCompletesTheDownloadedUpdate() throws Exception {
        FlexibleUpdateByGpDialogActivity activity = startWithDownloadedUpdate();
        assertTrue(dialogOf(activity).getDialog().isShowing());

        // The fake shows its install splash once completeUpdate is called, so the check below
        // shows that OK asked for completion.
        dialogOf(activity).getDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isInstallSplashScreenVisible());
    }

    @Test
    public void cancelClosesTheDialogAndTheScreen() throws Exception {
        FlexibleUpdateByGpDialogActivity activity = startWithDownloadedUpdate();

        dialogOf(activity).getDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must not complete the update, and it must finish the screen.
        assertFalse(manager.isInstallSplashScreenVisible());
        assertTrue(activity.isFinishing());
    }
}
