/*
 * Shows the notification suggestion dialog over a PrivacyActivity and taps its buttons in three
 * rounds. The first "try" requests POST_NOTIFICATIONS at runtime and counts that request in the
 * "main" preferences. The second "try", with the count already at 1, opens the permission guide
 * screen instead. The close button just dismisses. A new dialog fragment is shown each round, so
 * the saved request count is the only state carried from one round to the next.
 */
package qg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import ora.tips.main.ui.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;

/**
 * Nothing in the app shows this dialog yet, so it is shown over a screen here.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestPostNotificationDialogTest {

    private static Dialog show(PrivacyActivity screen) {
        SuggestPostNotificationDialog suggestion = new SuggestPostNotificationDialog();
        suggestion.showSafely(screen, "SuggestPostNotificationDialog");
        // Idling commits the fragment transaction, so getDialog returns the Dialog that is now
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        return suggestion.getDialog();
    }

    @Test
    public void tryAsksOnceThenOpensTheNotificationPage() {
        Context context = RuntimeEnvironment.getApplication();
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, new Intent(context, PrivacyActivity.class)).setup().get();

        Dialog dialog = show(screen);
        dialog.findViewById(R.id.btn_try).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one permission is requested, and it is POST_NOTIFICATIONS.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // The count starts at 0 and becomes 1 after the first request; the second round reads it
        // to choose the guide screen.
        assertEquals(1, context.getSharedPreferences("main", Context.MODE_PRIVATE).getInt("request_post_notifications_times", 0));
        assertFalse(dialog.isShowing());

        dialog = show(screen);
        dialog.findViewById(R.id.btn_try).performClick();
        // No idle is needed here, because the start is recorded synchronously during the click.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionRequestAutoCloseActivity.class.getName(), started.getComponent().getClassName());
        // The guide screen is told which permission page to show through the "aola:permission"
        // extra.
        assertEquals("enable_notification", started.getStringExtra("aola:permission"));

        dialog = show(screen);
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
