package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ed.PermissionGuideView;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogActivitiesTest {

    private static FragmentActivity start(Class<? extends FragmentActivity> screen, Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog dialogOf(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void pressGotItAndCheckFinished(FragmentActivity activity, AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vendorGuidesShowTheAppInTheirTitleAndFinishWithTheDialog() {
        Class<?>[] screens = {MeizuAntiKilledGuideDialogActivity.class, OppoAntiKilledGuideDialogActivity.class,
            VivoAntiKilledGuideDialogActivity.class, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class,
            OnePlusAntiKilledGuideDialogActivity.class, HuaweiAntiKilledGuideDialogActivity.class};
        for (Class<?> screen : screens) {
            FragmentActivity activity = start((Class<? extends FragmentActivity>) screen, new Intent());
            AlertDialog dialog = dialogOf(activity, "HowToDoDialogFragment");
            ImageView appIcon = dialog.findViewById(R.id.iv_app);
            assertNotNull(screen.getName(), appIcon.getDrawable());
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue(screen.getName(), message.getText().length() > 0);
            pressGotItAndCheckFinished(activity, dialog);
        }
    }

    @Test
    public void miuiAndDocumentGuidesShowTheirImageAndFinishWithTheDialog() {
        FragmentActivity miui = start(MiuiAntiKilledGuideDialogActivity.class, new Intent());
        AlertDialog dialog = dialogOf(miui, "HowToDoDialogFragment");
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(appName));
        pressGotItAndCheckFinished(miui, dialog);

        FragmentActivity document = start(DataDocumentGuideDialogActivity.class, new Intent());
        dialog = dialogOf(document, "DocumentGuideDialogFragment");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_msg_click_bottom_button),
            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        pressGotItAndCheckFinished(document, dialog);
    }

    @Test
    public void animGuideEnableShowsTheMessageAndIconAndGotItFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAnimGuideEnableDialogActivity.class)
            .putExtra("ShouldShowAppIcon", true)
            .putExtra("Message", "Turn on <b>Ora Tips</b>")
            .putExtra("TapOneWord", "Ora Tips");
        FragmentActivity activity = start(CommonAnimGuideEnableDialogActivity.class, intent);
        assertEquals("Turn on Ora Tips", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("Ora Tips", ((TextView) activity.findViewById(R.id.tv_tap_two)).getText().toString());
        ImageView icon = activity.findViewById(R.id.iv_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        activity.findViewById(R.id.btn_got_it).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void animGuideTapAndEnablePlaysTheGuideAndFinishesWithTheDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAnimGuideTapAndEnableDialogActivity.class)
            .putExtra("Message", "Find <b>Ora Tips</b>")
            .putExtra("TapOneWord", "Apps")
            .putExtra("TapTwoWord", "Ora Tips");
        FragmentActivity activity = start(CommonAnimGuideTapAndEnableDialogActivity.class, intent);
        AlertDialog dialog = dialogOf(activity, "CommonAnimGuideDialogFragment");
        TextView tapTwo = dialog.findViewById(R.id.tv_tap_two);
        assertEquals("Ora Tips", tapTwo.getText().toString());
        PermissionGuideView guideView = (PermissionGuideView) tapTwo.getParent().getParent();
        // The hand taps the item, the grant page replaces the intro and the toggle turns on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(guideView.toggleView.checked);
        pressGotItAndCheckFinished(activity, dialog);
    }
}
