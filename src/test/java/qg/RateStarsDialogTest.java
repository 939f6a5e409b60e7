/*
 * Tests the rating dialog fragment hosted by RateStartsActivity. open builds the host, idles so
 * the fragment is added and its Dialog shown, and keeps the host, the fragment and the Dialog in
 * fields for the helpers and assertions. Five stars show the smile animation and open the store
 * page; three stars show the crying animation and open an email chooser. Both save rate_never_show
 * and finish the host. Submitting with no star shakes the dialog, closing dismisses it, and
 * neither of those saves anything.
 */
package qg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import ora.tips.main.ui.activity.RateStartsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class RateStarsDialogTest {
    private RateStartsActivity host;
    private RateStarsDialog rateDialog;
    private Dialog dialog;

    /** Opens the rate screen as the main screen's rate prompt and the settings row do. */
    private void open() {
        Context context = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(RateStartsActivity.class, new Intent(context, RateStartsActivity.class)).setup().get();
        // The dialog fragment is only added and shown after the main looper runs, so the tag
        // lookup and getDialog depend on this idle.
        shadowOf(Looper.getMainLooper()).idle();
        rateDialog = (RateStarsDialog) host.getSupportFragmentManager().findFragmentByTag("ActivityRateStarsDialogFragment");
        dialog = rateDialog.getDialog();
        assertTrue(dialog.isShowing());
    }

    private void tapStar(int id) {
        dialog.findViewById(id).performClick();
        // 200 ms of looper time lets delayed work from the star tap finish before the animation
        // views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void submit() {
        dialog.findViewById(R.id.btn_primary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean neverShowSaved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE)
                .getBoolean("rate_never_show", false);
    }

    @Test
    public void fiveStarsSmileAndOpenTheStore() {
        open();
        tapStar(R.id.iv_star_5);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lav_anim_smile).getVisibility());
        // The unused animation is INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.lav_anim_cry).getVisibility());

        submit();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market URI built from the app's package name.
        assertEquals("market://details?id=tip.skill.tech.ora", store.getDataString());
        assertTrue(neverShowSaved());
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void fewerStarsCryAndWriteToSupport() {
        open();
        tapStar(R.id.iv_star_3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lav_anim_cry).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.lav_anim_smile).getVisibility());

        submit();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real email intent in EXTRA_INTENT, and for a mailto URI the
        // scheme-specific part is the address.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());
        // Only the subject's prefix is fixed; the rest is not pinned by this test.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("[OraTips]["));
        assertTrue(neverShowSaved());
        assertTrue(host.isFinishing());
    }

    @Test
    public void submitWithoutAStarShakesAndCloseDismisses() {
        open();
        // Frames wait for the clock, so the shake is still running when checked.
        ShadowChoreographer.setPaused(true);
        submit();
        assertNotNull(dialog.findViewById(R.id.v_rate_container).getAnimation());
        assertTrue(dialog.isShowing());
        assertFalse(neverShowSaved());

        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        // Closing does not save never-show, so the rating dialog can still appear again later.
        assertFalse(neverShowSaved());
    }
}
