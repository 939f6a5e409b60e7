/*
 * Robolectric tests of the Hidden tab of TipsMainActivity. The tab is a RecyclerView of ten
 * category rows that expand into their settings entries, under a sticky header. The tests also
 * cover recreation and the intents that entries start. Before each test, openHiddenTab drops the
 * SettingsRepository static so the catalogue is built afresh, then launches the activity and taps
 * the tab. After every click or scroll, layout() forces a 480 by 800 pixel measure and layout and
 * drains the main looper. The row helpers depend on it, because findViewHolderForAdapterPosition
 * gives null for rows that are not laid out, and the helpers would then throw.
 */
package ui.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.settings.SettingsRepository;
import ora.tips.tips.ui.activity.TipsMainActivity;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class HiddenFragmentTest {
    /**
     * Replaced by each launchHiddenTab. recreate keeps the controller but gives get() a new
     * activity.
     */
    private ActivityController<TipsMainActivity> controller;
    /**
     * Must be looked up again after recreate, since the old view belongs to the destroyed
     * activity.
     */
    private RecyclerView list;

    @Before
    public void openHiddenTab() {
        // Without this, a test would reuse the catalogue that the previous test left in the
        // static.
        SettingsRepository.instance = null;
        launchHiddenTab();
    }

    /** Starts the main screen and taps the Hidden tab. */
    private void launchHiddenTab() {
        controller = Robolectric.buildActivity(TipsMainActivity.class).setup();
        controller.get().bottomTabHidden.performClick();
        // Runs the work posted by the tab click before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = controller.get().findViewById(R.id.rv_hidden_list);
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowTitle(int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView title = row.findViewById(R.id.tv_hidden_title_item_name);
        // Group rows carry tv_hidden_title_item_name and child rows tv_hidden_content_item_title.
        // A row with neither throws a NullPointerException.
        return (title != null ? title : (TextView) row.findViewById(R.id.tv_hidden_content_item_title)).getText().toString();
    }

    private ViewGroup stickyContainer() {
        return controller.get().findViewById(R.id.v_sticky_header_container);
    }

    private View stickyHeader() {
        // The header row inside the container; its Y shows how far the next group row has pushed
        // it.
        return ((ViewGroup) stickyContainer().getChildAt(0)).getChildAt(0);
    }

    private String stickyTitle() {
        return ((TextView) stickyContainer().findViewById(R.id.tv_hidden_title_item_name)).getText().toString();
    }

    @Test
    public void hiddenTabListsTheCategories() {
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Notification", rowTitle(0));
        assertEquals("Other Settings", rowTitle(9));
    }

    @Test
    public void groupExpandsAndCollapsesAndTheStickyHeaderFollows() {
        // Group 1 is expanded before group 0, so position 0 is still Notification when it is
        // clicked. Afterwards Notification's children sit at 1..entries and App and Services at
        // entries + 1.
        int entries = SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).getCategories().get(0).items.size();
        int appEntries = SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).getCategories().get(1).items.size();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout();
        View notification = list.findViewHolderForAdapterPosition(0).itemView;
        notification.performClick();
        layout();
        assertEquals(10 + entries + appEntries, list.getAdapter().getItemCount());
        // An expanded group row hides its divider.
        assertEquals(View.GONE, notification.findViewById(R.id.v_hidden_title_item_line).getVisibility());

        // Scrolled to the group's last child, the header shows that group and the next group row
        // pushes it up; only the last child shows the divider.
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        // Position entries - 1 is the second-to-last child of Notification, and entries is its
        // last child.
        layoutManager.scrollToPositionWithOffset(entries - 1, 0);
        layout();
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(entries - 1).itemView
                .findViewById(R.id.v_hidden_content_line).getVisibility());
        View lastChild = list.findViewHolderForAdapterPosition(entries).itemView;
        assertEquals(View.VISIBLE, lastChild.findViewById(R.id.v_hidden_content_line).getVisibility());
        // Leaves the last child's bottom 20 pixels below the top, so the App and Services row sits
        // under the header and pushes it up. This needs a header taller than 20 pixels.
        list.scrollBy(0, lastChild.getBottom() - 20);
        layout();
        assertEquals("Notification", stickyTitle());
        assertTrue(stickyHeader().getY() < 0);

        // A tap on the header collapses the group it shows.
        stickyHeader().performClick();
        layout();
        // Only App and Services stays expanded: rows 2 to 1 + appEntries are its children.
        assertEquals(10 + appEntries, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.v_hidden_title_item_line).getVisibility());

        // Into the next group's children, the header follows to that group.
        layoutManager.scrollToPositionWithOffset(4, 0);
        layout();
        assertEquals("App and Services", stickyTitle());
        // No group row is near the top here, so the header rests at Y 0.
        assertEquals(0f, stickyHeader().getY(), 0f);
    }

    @Test
    public void expandedGroupsAndScrollPositionSurviveRecreation() {
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout();
        // This is 10 + the entries of App and Services, which recreation must bring back, together
        // with the first visible position 3.
        int count = list.getAdapter().getItemCount();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        layout();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        list = controller.get().findViewById(R.id.rv_hidden_list);
        layout();
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void groupsExpandedInAnEarlierStartDoNotReturnAfterRecreation() {
        int wirelessEntries = SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).getCategories().get(2).items.size();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout();
        // Back twice leaves the app; the process and its catalogue stay.
        controller.get().onBackPressed();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Finishes the first activity's lifecycle before a new one starts.
        // SettingsRepository.instance is not reset here, so the second launch shares the
        // catalogue.
        controller.pause().stop().destroy();

        launchHiddenTab();
        // Ten rows means Notification's expansion from the first launch is gone.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Wireless and Networks", rowTitle(2));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        layout();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        list = controller.get().findViewById(R.id.rv_hidden_list);
        layout();
        assertEquals(10 + wirelessEntries, list.getAdapter().getItemCount());
        // Rows 1 and 2 are still group rows in order, so only Wireless and Networks came back
        // expanded.
        assertEquals("App and Services", rowTitle(1));
        assertEquals("Wireless and Networks", rowTitle(2));
    }

    @Test
    public void childRowStartsTheIntentOfItsEntry() {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Takes the intent that the shadow application recorded for the child's startActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.android.settings", started.getComponent().getPackageName());
        assertEquals("com.android.settings.Settings$ConfigureNotificationSettingsActivity", started.getComponent().getClassName());
    }

    @Test
    public void entryThatCannotBeOpenedShowsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes startActivity throw when nothing resolves the intent, as with this settings
        // component, so the app's error path runs.
        shadowOf(app).checkActivities(true);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.open_hidden_setting_error), ShadowToast.getTextOfLatestToast());
        // The list is still showing, so the failure left the screen in place.
        assertTrue(controller.get().findViewById(R.id.rv_hidden_list).isShown());
    }
}
