/*
 * Checks that each settings row opens its screen and that the developer console row depends on a
 * saved flag. openSettings and tapRow are package-private so that the other activity tests in this
 * package can reach their screens the way the app does.
 */
package ora.tips.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Opens the settings list as the main screen's settings button does. */
    static SettingsActivity openSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its lists are inflated
        // and their rows are clickable.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(context, SettingsActivity.class)).setup().get();
    }

    /** Taps a row of a list and returns the class name of the screen it started. */
    static String tapRow(android.app.Activity activity, int listId, int rowId) {
        ThinkList list = activity.findViewById(listId);
        list.findViewById(rowId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a caller can assert that a row opens nothing.
        // getNextStartedActivity also removes the intent it returns, so repeated taps on one
        // activity each see only their own start.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingsActivity settings = openSettings();
        ThinkList list = settings.findViewById(R.id.tl_general);
        // No developer console row while the door is closed.
        assertEquals(4, list.getChildCount());
        assertNull(list.findViewById(102));
        TextView language = list.findViewById(104).findViewById(R.id.th_tv_list_item_value);
        // With no language saved, the language row's value reads "Auto".
        assertEquals("Auto", language.getText().toString());

        assertEquals(PrivacyActivity.class.getName(), tapRow(settings, R.id.tl_general, 100));
        assertEquals(ChooseLanguageActivity.class.getName(), tapRow(settings, R.id.tl_general, 104));
        assertEquals(RateStartsActivity.class.getName(), tapRow(settings, R.id.tl_general, 103));
        assertEquals(AboutActivity.class.getName(), tapRow(settings, R.id.tl_general, 101));

        ((TitleBar) settings.findViewById(R.id.title_bar)).backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void developerConsoleRowShowsOnceTheDoorIsOpen() {
        // Robolectric gives each test a fresh application, so this flag does not carry over into
        // eachRowOpensItsScreen.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putBoolean("developer_door_opened", true).commit();
        SettingsActivity settings = openSettings();
        assertEquals(DeveloperActivity.class.getName(), tapRow(settings, R.id.tl_general, 102));
    }
}
