package ora.tips.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static SharedPreferences mainPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    /** Opens the about screen from its settings row. */
    private static AboutActivity openAbout() {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        settings.findViewById(R.id.tl_general).findViewById(101).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the dialog's view tree that returns the first MaterialEditText, or
     * null if none exists.
     */
    private static MaterialEditText findField(View view) {
        if (view instanceof MaterialEditText) {
            return (MaterialEditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialEditText found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void versionLabelShowsTheVersionAndTheCodeInDebugMode() {
        // The label shows only the version name, and once debug mode is on the version code 1 is
        // appended after a hyphen.
        assertEquals("Version 1.0", ((TextView) openAbout().findViewById(R.id.tv_version)).getText().toString());
        mainPrefs().edit().putBoolean("debug_enabled", true).commit();
        assertEquals("Version 1.0-1", ((TextView) openAbout().findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void wrongPasswordShakesTheFieldAndKeepsTheDoorShut() {
        AboutActivity about = openAbout();
        about.findViewById(R.id.tv_copy_right).performLongClick();
        // Idling the main looper lets the dialog fragment's transaction commit so it can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AboutActivity.TextInputDialog door = (AboutActivity.TextInputDialog)
                about.getSupportFragmentManager().findFragmentByTag("developerPanelConfirmDialog");
        AlertDialog dialog = (AlertDialog) door.getDialog();
        MaterialEditText field = findField(dialog.getWindow().getDecorView());
        assertNotNull(field);

        field.setText("open sesame");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A rejected password starts a shake animation on the field.
        assertNotNull(field.getAnimation());
        // The animation is cleared so the next check sees one started by the empty entry alone.
        field.clearAnimation();
        field.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(field.getAnimation());

        // Both wrong entries keep the dialog open, start nothing, and leave the door preference
        // unset.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(about).getNextStartedActivity());
        assertFalse(mainPrefs().getBoolean("developer_door_opened", false));
    }

    @Test
    public void longPressOpensTheConsoleOnceTheDoorIsOpen() {
        // With the door already open the long press skips the dialog, opens the developer screen,
        // and finishes the about screen.
        mainPrefs().edit().putBoolean("developer_door_opened", true).commit();
        AboutActivity about = openAbout();
        about.findViewById(R.id.tv_copy_right).performLongClick();
        assertEquals(DeveloperActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }
}
