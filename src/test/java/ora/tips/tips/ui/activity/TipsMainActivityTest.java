/*
 * Exercises the launcher screen: two bottom tabs that swap a tips fragment and a hidden-settings
 * fragment, title bar buttons that change with the tab, and a double back press to exit. launch
 * reaches the activity through the package's launch intent, so it also checks that the manifest
 * names TipsMainActivity as the launcher. assertTabShown checks the whole selected state at once:
 * fragment visibility by tag, tab title colour and bold face, and the title bar buttons by content
 * description. That way every tab change is checked in all of those places.
 */
package ora.tips.tips.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.view.TitleBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.tips.hiddensettings.ui.activity.SearchActivity;
import ora.tips.main.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class TipsMainActivityTest {

    /** Starts the app as the launcher does, on a device that has been up for a while. */
    private static ActivityController<TipsMainActivity> launch() {
        // The main looper clock is moved a minute forward before launch, so the back-press timing
        // below starts from a clock well past zero.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TipsMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TipsMainActivity.class, intent).setup();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after every click lets fragment transactions and posted UI updates finish before
        // anything is asserted.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> titleBarButtons(Activity activity) {
        ViewGroup buttons = ((TitleBar) activity.findViewById(R.id.title_bar)).rightButtonsContainer;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Names are collected in the container's child order, and assertTabShown compares that
            // list exactly, so the order of the buttons matters.
            names.add(buttons.getChildAt(i).getContentDescription().toString());
        }
        return names;
    }

    private static View titleBarButton(Activity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.title_bar).findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The test fails if the name matches no view in the title bar, or more than one.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void assertTabShown(TipsMainActivity activity, boolean tips) {
        Fragment tipsFragment = activity.getSupportFragmentManager().findFragmentByTag("TipsFragment");
        Fragment hiddenFragment = activity.getSupportFragmentManager().findFragmentByTag("HiddenFragment");
        // Fragments are found by the tags "TipsFragment" and "HiddenFragment"; the shown tab's
        // fragment must exist and be visible.
        assertTrue((tips ? tipsFragment : hiddenFragment).isVisible());
        Fragment other = tips ? hiddenFragment : tipsFragment;
        // The hidden fragment may not have been added until its tab is first opened, so a null
        // fragment counts as not shown.
        assertTrue(other == null || !other.isVisible());
        int selected = activity.getColor(R.color.bottom_tab_selected);
        int unselected = activity.getColor(R.color.bottom_tab_unselected);
        TextView tipsTitle = activity.findViewById(R.id.tv_bottom_tab_title_tips);
        TextView hiddenTitle = activity.findViewById(R.id.tv_bottom_tab_title_hidden);
        assertEquals(tips ? selected : unselected, tipsTitle.getCurrentTextColor());
        assertEquals(tips ? unselected : selected, hiddenTitle.getCurrentTextColor());
        // This compares object identity with Typeface.DEFAULT_BOLD, so the selected title must be
        // given that exact instance.
        assertEquals(tips, tipsTitle.getTypeface() == Typeface.DEFAULT_BOLD);
        assertEquals(!tips, hiddenTitle.getTypeface() == Typeface.DEFAULT_BOLD);
        // The tips tab has only a Settings button; the hidden tab adds Search in front of it.
        assertEquals(tips ? List.of("Settings") : List.of("Search", "Settings"), titleBarButtons(activity));
    }

    @Test
    public void tabsSwitchFragmentsAndTitleBarButtonsAndSurviveRecreation() {
        ActivityController<TipsMainActivity> controller = launch();
        assertTabShown(controller.get(), true);

        click(controller.get().findViewById(R.id.cl_bottom_tab_hidden));
        assertTabShown(controller.get(), false);

        // recreate destroys and rebuilds the activity, so the hidden tab staying selected
        // afterwards shows that the selection carries over to the new instance.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTabShown(controller.get(), false);

        click(controller.get().findViewById(R.id.cl_bottom_tab_tips));
        assertTabShown(controller.get(), true);
    }

    @Test
    public void settingsAndSearchButtonsOpenTheirScreens() {
        TipsMainActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);

        click(titleBarButton(activity, "Settings"));
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.cl_bottom_tab_hidden));
        // Search only exists on the hidden tab, so the test switches tabs first; otherwise
        // titleBarButton's one-match check would fail.
        click(titleBarButton(activity, "Search"));
        assertEquals(SearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackPressWithinThreeSecondsFinishes() {
        TipsMainActivity activity = launch().get();

        // The first press shows the toast and leaves the screen open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        // Too late for a second press: it counts as a first one again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3001));
        // 3001 ms have passed since the first press, which is outside the three-second window, so
        // this press only starts a new window.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Only 2000 ms have passed since the previous press, which is within three seconds, so
        // this press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
