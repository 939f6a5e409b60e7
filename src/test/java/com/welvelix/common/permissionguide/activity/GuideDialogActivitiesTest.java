/*
 * Tests for the guide screens that host their content in a DialogFragment. start builds and
 * resumes an activity, then drains the main looper so the committed fragment's dialog is showing.
 * dialogOf finds that dialog by fragment tag, and pressGotItAndCheckFinished clicks its positive
 * button and requires the host activity to finish along with it. The vendor and anim-enable tests
 * use native graphics, so sampled pixels and animation progress are real values. Each test checks
 * what the dialog or screen shows, then closes it through the shared helper.
 */
package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ed.PermissionGuideView;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogActivitiesTest {

    /**
     * Idling runs the posted fragment transaction; without it findFragmentByTag could still return
     * null when dialogOf runs.
     */
    private static FragmentActivity start(Class<? extends FragmentActivity> screen, Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails on the assertNotNull when no fragment carries the tag, and the cast assumes the
     * fragment built an AlertDialog. The dialog must already be showing, which is why start idles
     * first.
     */
    private static AlertDialog dialogOf(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Samples one pixel at integer centre coordinates, for example (50, 25) for a 100×50 view. The
     * bitmap starts fully transparent, so areas the view leaves unpainted read as 0.
     */
    private static int centrePixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * The looper is idled after the click so the dismiss handling runs before isFinishing is
     * checked.
     */
    private static void pressGotItAndCheckFinished(FragmentActivity activity, AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vendorGuidesShowTheAppInTheirTitleAndFinishWithTheDialog() {
        // All six vendor screens use the same fragment tag and the same views, so one loop covers
        // them. The screen's class name is passed as each assertion's message, so a failure names
        // the screen.
        Class<?>[] screens = {MeizuAntiKilledGuideDialogActivity.class, OppoAntiKilledGuideDialogActivity.class,
            VivoAntiKilledGuideDialogActivity.class, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class,
            OnePlusAntiKilledGuideDialogActivity.class, HuaweiAntiKilledGuideDialogActivity.class};
        for (Class<?> screen : screens) {
            // Each screen is started with an empty Intent, so these guides need no extras.
            FragmentActivity activity = start((Class<? extends FragmentActivity>) screen, new Intent());
            AlertDialog dialog = dialogOf(activity, "HowToDoDialogFragment");
            ImageView appIcon = dialog.findViewById(R.id.iv_app);
            assertNotNull(screen.getName(), appIcon.getDrawable());
            // The icon stands out from the tinted title panel behind it.
            assertNotEquals(screen.getName(), centrePixel(dialog.findViewById(R.id.iv_background_panel)), centrePixel(appIcon));
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue(screen.getName(), message.getText().length() > 0);
            pressGotItAndCheckFinished(activity, dialog);
        }
    }

    @Test
    public void miuiAndDocumentGuidesShowTheirImageAndFinishWithTheDialog() {
        // This screen's dialog message must contain the app_name string resource.
        FragmentActivity miui = start(MiuiAntiKilledGuideDialogActivity.class, new Intent());
        AlertDialog dialog = dialogOf(miui, "HowToDoDialogFragment");
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(appName));
        pressGotItAndCheckFinished(miui, dialog);

        // The document guide uses its own fragment tag, and its message is exactly the
        // dialog_msg_click_bottom_button resource.
        FragmentActivity document = start(DataDocumentGuideDialogActivity.class, new Intent());
        dialog = dialogOf(document, "DocumentGuideDialogFragment");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_msg_click_bottom_button),
            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        pressGotItAndCheckFinished(document, dialog);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animGuideEnableShowsTheMessageAndIconAndGotItFinishes() throws InterruptedException {
        // ShouldShowAppIcon makes iv_icon visible with a drawable, the HTML Message feeds tv_desc
        // with its tags stripped, and TapOneWord feeds tv_tap_two.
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
        // The layout's animation loads in the background, then plays (in a window marked visible;
        // Robolectric ends a looping animation after two rounds).
        LottieAnimationView animation = activity.findViewById(R.id.lottie_animation);
        // The composition loads off the main thread, so the loop sleeps 20 ms and idles up to 100
        // times, about two seconds in all. If it never arrives, the assertNotNull below fails.
        for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(animation.getComposition());
        // Advancing the looper clock by 500 ms lets playback move the progress above zero.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(animation.getProgress() > 0);
        // Here got-it is a button in the activity's own layout, not a dialog button, so it is
        // clicked directly.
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
        // The guide view is the grandparent of the tv_tap_two label, so this cast depends on how
        // the layout nests them.
        PermissionGuideView guideView = (PermissionGuideView) tapTwo.getParent().getParent();
        // The hand taps the item, the grant page replaces the intro and the toggle turns on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // toggleView.checked is read as a field, so it must stay reachable from this test's
        // package.
        assertTrue(guideView.toggleView.checked);
        pressGotItAndCheckFinished(activity, dialog);
    }
}
