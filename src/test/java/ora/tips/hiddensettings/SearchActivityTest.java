/*
 * Exercises the hidden-settings search screen: live matching and highlighting, the no-result and
 * history views, opening a matched setting, and the search history kept in the history_manage
 * table. Work runs on the two ThreadPools executors and posts back to the main looper, so settle()
 * waits for both before every assertion and then lays out the lists so that view holders exist.
 * Each test clears SettingsRepository.instance and starts a new activity, and reads stored history
 * straight from the database to compare with the adapters.
 */
package ora.tips.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.ThreadPools;
import app.settings.SettingsRepository;
import model.SettingEntry;
import ora.tips.hiddensettings.ui.activity.SearchActivity;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void openSearch() throws Exception {
        // Dropping the singleton makes the screen build a fresh repository for this test.
        SettingsRepository.instance = null;
        start();
    }

    /** As the hidden tab's search button starts it. */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup();
        activity = controller.get();
        settle();
    }

    /** Lets the pools' work and what it posts to the main thread finish, then lays the lists out. */
    private void settle() throws Exception {
        // Three rounds cover work that main-thread callbacks queue onto the pools after the first
        // round has drained them.
        for (int round = 0; round < 3; round++) {
            // Each round waits at most 5 s for the pools and then idles the main looper whether or
            // not they finished.
            long deadline = System.currentTimeMillis() + 5000;
            for (ThreadPoolExecutor pool : new ThreadPoolExecutor[]{ThreadPools.highPriorityPool, ThreadPools.executor}) {
                while (pool.getCompletedTaskCount() < pool.getTaskCount() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(5);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and layout at a fixed 480 by 800 size the lists create no view
        // holders, and findViewHolderForAdapterPosition would return null.
        for (RecyclerView list : new RecyclerView[]{activity.resultRecyclerView, activity.historyRecyclerView}) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
    }

    private void type(String text) throws Exception {
        // Typing only changes the text and searches live, whereas submit also fires the IME search
        // action that stores the query in history.
        activity.titleBar.searchEditText.setText(text);
        settle();
    }

    private void submit(String text) throws Exception {
        activity.titleBar.searchEditText.setText(text);
        activity.titleBar.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Reads the stored queries newest first, by the time column.
     */
    private List<String> storedHistory() {
        List<String> inputs = new ArrayList<>();
        Cursor cursor = SettingsRepository.store.helper.getReadableDatabase()
                .rawQuery("SELECT input FROM history_manage ORDER BY time DESC", null);
        while (cursor.moveToNext()) {
            inputs.add(cursor.getString(0));
        }
        cursor.close();
        return inputs;
    }

    private void assertShown(View shown) {
        // Exactly one of the three views is visible and the other two are gone.
        for (View view : new View[]{activity.resultRecyclerView, activity.historyRecyclerView, activity.noResultView}) {
            assertEquals(view == shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    @Test
    public void queryListsMatchesAndHighlightsThem() throws Exception {
        // The padded upper-case query must still match, so the search trims the text and ignores
        // case.
        type(" BLUETOOTH ");
        assertShown(activity.resultRecyclerView);
        List<SettingEntry> results = activity.resultAdapter.items;
        assertFalse(results.isEmpty());
        for (SettingEntry entry : results) {
            // Each result must contain the query in its title or summary, compared in lower case.
            String text = (app.getString(entry.title) + " " + app.getString(entry.summary)).toLowerCase();
            assertTrue(text, text.contains("bluetooth"));
        }
        TextView title = activity.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_hidden_content_item_title);
        Spanned shown = (Spanned) title.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // One span colors the first case-insensitive occurrence of the query in the first result's
        // title.
        assertEquals(1, spans.length);
        assertEquals(app.getColor(R.color.search_settings_light), spans[0].getForegroundColor());
        int start = shown.toString().toLowerCase().indexOf("bluetooth");
        assertEquals(start, shown.getSpanStart(spans[0]));
        assertEquals(start + "bluetooth".length(), shown.getSpanEnd(spans[0]));
    }

    @Test
    public void emptyAndUnmatchedQueriesShowTheirViews() throws Exception {
        type("no such setting here");
        assertShown(activity.noResultView);
        type("");
        assertShown(activity.historyRecyclerView);
    }

    @Test
    public void tappedResultOpensItsSettingAndIsInTheHistory() throws Exception {
        type("Notification history");
        activity.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The setting is started through the application context, so the started intent is read
        // from the app's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.setting_notification_history),
                app.getString(activity.resultAdapter.items.get(0).title));
        assertEquals(activity.resultAdapter.items.get(0).className, started.getComponent().getClassName());
        assertEquals("Notification history", storedHistory().get(0));
        type("");
        // Clearing the query brings back the history list, with the tapped query first.
        assertEquals("Notification history", activity.historyAdapter.history.get(0));
    }

    @Test
    public void historySurvivesARestartOfTheScreen() throws Exception {
        // The submitted query has to be in the database before the screen is destroyed, so the new
        // screen and repository can load it.
        submit("battery");
        controller.pause().stop().destroy();
        SettingsRepository.instance = null;
        start();
        assertShown(activity.historyRecyclerView);
        assertEquals(1, activity.historyRecyclerView.getAdapter().getItemCount());
        TextView row = activity.historyRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_hidden_search_history_title);
        assertEquals("battery", row.getText().toString());
    }

    @Test
    public void deviceToolEntriesOpenInTheirOwnPackages() throws Exception {
        String[][] entries = {
                {"Fingerprints sensor test tool", "com.fingerprints.sensortesttool", "com.fingerprints.sensortesttool.activities.MainActivity"},
                {"Retail settings (Google)", "com.android.settings", "com.google.android.settings.retaildemo.RetailDemoLocaleUpdateActivity"},
                {"Band mode (MIUI)", "com.android.phone", "com.android.phone.settings.MiuiBandMode"}};
        // Only these screens exist here, so the band mode's first two candidates fail to start.
        shadowOf(app).checkActivities(true);
        for (String[] entry : entries) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(entry[1], entry[2]));
        }
        for (String[] entry : entries) {
            type(entry[0]);
            int position = 0;
            // The wanted entry may not be the first result, so the position is found by its exact
            // title.
            while (!app.getString(activity.resultAdapter.items.get(position).title).equals(entry[0])) {
                position++;
            }
            activity.resultRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
            settle();
            // The entry's title is the failure message and its expected package is the value
            // compared.
            assertEquals(entry[0], entry[1], shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        }
    }

    @Test
    public void historyStoredBeforeARebootIsOlderThanANewSearch() throws Exception {
        // A row stored in an earlier boot, when the device had been up an hour longer than now.
        SettingsRepository.store.helper.getWritableDatabase().execSQL("INSERT INTO history_manage (time, input) VALUES (?, ?)",
                new Object[]{SystemClock.elapsedRealtime() + 3_600_000L, "battery"});
        // The new row must still sort above the old one, even though the old row's time is one
        // hour past the current uptime.
        submit("wifi");
        assertEquals(List.of("wifi", "battery"), storedHistory());
    }

    @Test
    public void shownHistoryIsTheTableAfterAnEmptySubmit() throws Exception {
        submit("battery");
        // A short pause keeps this row's time distinct from the previous one.
        Thread.sleep(2);
        submit("wifi");
        Thread.sleep(2);
        // An empty submit shows the history, and the list shown must match the table exactly, in
        // order.
        submit("");
        assertEquals(List.of("wifi", "battery"), storedHistory());
        assertEquals(storedHistory(), activity.historyAdapter.history);
    }

    @Test
    public void removedHistoryRowIsGoneFromListAndTable() throws Exception {
        submit("wifi");
        // history is ordered by the wall clock; a short pause keeps the two rows' times apart
        Thread.sleep(2);
        submit("battery");
        type("");
        assertEquals(2, activity.historyAdapter.getItemCount());
        // The first row is the newest query, battery, so removing it leaves only wifi.
        activity.historyRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_hidden_search_history_remove).performClick();
        settle();
        assertEquals(1, activity.historyAdapter.getItemCount());
        assertEquals("wifi", activity.historyAdapter.history.get(0));
        assertEquals(1, storedHistory().size());
        assertEquals("wifi", storedHistory().get(0));
    }
}
