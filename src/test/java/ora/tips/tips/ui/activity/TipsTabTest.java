/*
 * Walks the tips tab. Category titles in a navigator drive a pager whose pages are
 * TipsListFragment lists. Tapping a row starts a tip or a clean guide for a result; leaving either
 * one counts an exit in the "main" preferences, and the returned result decides whether the main
 * screen opens the rating screen. Robolectric records started intents without launching them, so
 * each test builds the next screen by hand from the intent openRow returns. The exit counter in
 * preferences is the state shared along that path.
 */
package ora.tips.tips.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tips.fragment.TipsListFragment;

import com.welvelix.common.ui.view.TitleBar;

import commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ora.tips.main.ui.activity.RateStartsActivity;

import tip.skill.tech.ora.R;

/**
 * The tips tab of the main screen: its categories, a tip, a clean guide, and what leaving them
 * brings back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTabTest {

    private static TipsMainActivity launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TipsMainActivity main = Robolectric.buildActivity(TipsMainActivity.class, launch).setup().get();
        // Idling lets the pager and its first page finish setting up before a test taps anything.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the tab of a category and returns the list page it shows. */
    private static RecyclerView showCategory(TipsMainActivity main, int tab) {
        CommonNavigator navigator = (CommonNavigator) main.tipsFragment.indicator.navigator;
        // The tab is chosen by clicking the navigator's title view at that index, the same view a
        // user would tap.
        navigator.titleContainer.getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(tab, main.tipsFragment.viewPager.getCurrentItem());
        // Pages are looked up by the tag "f" plus their index; a page only exists once it has been
        // shown, which the click and idle above ensure.
        return ((TipsListFragment) main.getSupportFragmentManager().findFragmentByTag("f" + tab)).recyclerView;
    }

    /** Taps a row of a category's list and returns what it started (request 270849). */
    private static ShadowActivity.IntentForResult openRow(TipsMainActivity main, int tab, int row) {
        RecyclerView list = showCategory(main, tab);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows near the top of a list are used.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Every row, whether it opens a tip or a guide, uses request code 270849, so the main
        // screen can recognise the result when it comes back.
        assertEquals(270849, started.requestCode);
        return started;
    }

    @Test
    public void eachCategoryListsItsTips() {
        TipsMainActivity main = launchMain();
        String[] firstRows = {"Default apps", "Find My Device", "Android widgets", "Clean WhatsApp"};
        // These are the per-tab row counts and first row titles, in tab order 0 to 3.
        int[] counts = {6, 4, 3, 6};
        for (int tab = 0; tab < 4; tab++) {
            RecyclerView list = showCategory(main, tab);
            assertEquals(counts[tab], list.getAdapter().getItemCount());
            TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
            assertEquals(firstRows[tab], title.getText().toString());
        }
    }

    @Test
    public void tipStepsBothWaysToEitherEnd() {
        // Tab 2, row 0 is the widgets tip. Its pages are asset HTML files under the base path
        // below.
        Intent intent = openRow(launchMain(), 2, 0).intent;
        CommonTipActivity tip = Robolectric.buildActivity(CommonTipActivity.class, intent).setup().get();
        String base = "file:///android_asset/tips_html/customize/";
        assertEquals(base + "android_widgets/index-en.html", shadowOf(tip.webView).getLastLoadedUrl());
        // The first page has no previous page, so the previous button is disabled.
        assertFalse(tip.previousButton.isEnabled());

        tip.nextButton.performClick();
        tip.nextButton.performClick();
        // Two next clicks go from page 0 to page 2, which is the last page, so this tip has three
        // pages and next is disabled there.
        assertEquals(base + "display_size/index-en.html", shadowOf(tip.webView).getLastLoadedUrl());
        assertFalse(tip.nextButton.isEnabled());

        tip.previousButton.performClick();
        tip.previousButton.performClick();
        assertEquals(base + "android_widgets/index-en.html", shadowOf(tip.webView).getLastLoadedUrl());
        assertFalse(tip.previousButton.isEnabled());
        // Back on the first page, next is enabled again because there is a page after it.
        assertTrue(tip.nextButton.isEnabled());
    }

    @Test
    public void cleanGuideStepsToItsLastPageAndCloses() {
        // Tab 3, row 1 is the Facebook clean guide.
        Intent intent = openRow(launchMain(), 3, 1).intent;
        CleanGuideActivity guide = Robolectric.buildActivity(CleanGuideActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Clean Facebook", guide.titleBar.titleView.getText().toString());
        assertEquals(3, guide.pageIndicator.count);
        // Trace: page 1 after the first click and page 2 after the second. The label reads "Next
        // step" before each of those clicks and becomes "Close guide" once the last page is
        // reached.
        for (int page = 1; page < 3; page++) {
            assertEquals("Next step", guide.bottomButton.getText().toString());
            guide.bottomButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(page, guide.viewPager.getCurrentItem());
        }
        assertEquals("Close guide", guide.bottomButton.getText().toString());
        guide.bottomButton.performClick();
        assertTrue(guide.isFinishing());
        // Closing from the last page finishes the guide with result code 270852.
        assertEquals(270852, shadowOf(guide).getResultCode());
    }

    @Test
    public void leavingCountsAndTheResultReachesTheMainScreen() {
        TipsMainActivity main = launchMain();
        Intent intent = openRow(main, 0, 0).intent;
        CommonTipActivity tip = Robolectric.buildActivity(CommonTipActivity.class, intent).setup().get();
        ((TitleBar) tip.findViewById(R.id.title_bar)).backButton.performClick();
        assertTrue(tip.isFinishing());
        // Leaving a tip through the title bar's back button raises exit_from_tip_times from 0 to
        // 1.
        assertEquals(1, main.getSharedPreferences("main", Context.MODE_PRIVATE).getInt("exit_from_tip_times", 0));

        // The first exit opens the rating screen.
        shadowOf(main).clearNextStartedActivities();
        // Passing the intent that openRow captured lets the result match its request code of
        // 270849; the tip's own result code is passed along unchanged.
        shadowOf(main).receiveResult(intent, shadowOf(tip).getResultCode(), null);
        assertEquals(RateStartsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The second does not.
        intent = openRow(main, 3, 0).intent;
        CleanGuideActivity guide = Robolectric.buildActivity(CleanGuideActivity.class, intent).setup().get();
        guide.titleBar.backButton.performClick();
        // The guide's back button also counts an exit, so the counter is now 2.
        assertEquals(2, main.getSharedPreferences("main", Context.MODE_PRIVATE).getInt("exit_from_tip_times", 0));
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(intent, shadowOf(guide).getResultCode(), null);
        // With the counter at 2 the main screen starts nothing, so in this flow only the first
        // exit leads to the rating screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
