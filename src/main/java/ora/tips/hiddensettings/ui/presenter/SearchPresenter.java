/*
 * Runs settings searches for the search screen. search hands the query and the history adapter to
 * a DispatchRunnable on the high-priority pool. findMatches scans every entry of every repository
 * category for the query in its title or summary text. highlightMatch colours the first occurrence
 * of the last stored query in a given text. findMatches stores its raw query in a field, so
 * highlightMatch returns null until findMatches has run. settingsRepository is set only in
 * attachView.
 */
package ora.tips.hiddensettings.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.MutableLiveData;

import adapter.SearchHistoryAdapter;
import adapter.SearchResultAdapter;
import colors.ThemeColors;
import contract.SearchPresenterContract;
import contract.SearchView;
import app.core.AppHolder;
import app.core.Logger;
import app.core.ThreadPools;
import app.expandable.ExpandableGroup;
import java.util.ArrayList;
import java.util.Locale;
import model.SettingEntry;
import view.MvpView;
import presenter.BasePresenter;
import app.settings.SettingsRepository;
import tasks.ScheduledTask;
import tip.skill.tech.ora.R;
import app.neko.ui.DispatchRunnable;

public class SearchPresenter extends BasePresenter
        implements SearchPresenterContract, SearchResultAdapter.OnResultActionListener, SearchHistoryAdapter.OnHistoryActionListener {
    public static final Logger LOG = new Logger("SearchPresenter");
    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SettingsRepository settingsRepository;
    /**
     * The raw, untrimmed query last given to findMatches; highlightMatch trims and lowercases it
     * itself.
     */
    public String query;

    @Override
    public final void search(String query) {
        SearchView view = (SearchView) this.view;
        if (view == null) {
            return;
        }
        // Returns early when the view has not built its history adapter yet, so a search made
        // before the activity finishes onCreate is dropped.
        SearchHistoryAdapter adapter = view.getHistoryAdapter();
        if (adapter == null) {
            return;
        }
        ThreadPools.highPriorityPool.execute(new DispatchRunnable(this, query, adapter, 5));
    }

    @Override
    public final ArrayList findMatches(String query) {
        SearchView view = (SearchView) this.view;
        if (view == null) {
            return null;
        }
        // The query is stored before the emptiness check, so even a blank query replaces the one
        // used for highlighting.
        this.query = query;
        String finalQuery = query.trim().toLowerCase(Locale.getDefault());
        ArrayList<SettingEntry> list = new ArrayList<>();
        // The emptiness check uses the trimmed query, so a query of only spaces matches nothing.
        if (!finalQuery.isEmpty() && settingsRepository.getCategories() != null) {
            for (ExpandableGroup category : settingsRepository.getCategories()) {
                for (Object item : category.items) {
                    SettingEntry setting = (SettingEntry) item;
                    // title and summary are string resource ids resolved through the view's
                    // context, and both are lowercased with the default locale. For example, the
                    // query " WiFi " becomes "wifi", which matches a title "WiFi calling".
                    if (setting != null && (
                            view.getContext().getString(setting.title).toLowerCase(Locale.getDefault()).contains(finalQuery)
                                    ||
                                    view.getContext().getString(setting.summary).toLowerCase(Locale.getDefault()).contains(finalQuery))) {
                        // This writes the category title onto the entry object held in the
                        // repository's category, not onto a copy.
                        setting.category = category.title;
                        list.add(setting);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public final MutableLiveData getResults() {
        // A fresh LiveData is returned on every call and filled by a ScheduledTask on the
        // high-priority pool, so callers must observe the instance they get back.
        MutableLiveData liveData = new MutableLiveData<>();
        ThreadPools.highPriorityPool.execute(new ScheduledTask(this, 15, liveData));
        return liveData;
    }


    @Override
    public final void attachView(MvpView viewObject) {
        settingsRepository = SettingsRepository.getInstance(AppHolder.application);
    }

    public final SpannableString highlightMatch(SpannableString content, String text) {
        SearchView view;
        // Returns null when no view is attached, when the text is null or when no query has been
        // stored yet.
        if ((view = (SearchView) this.view) == null || text == null || query == null) {
            return null;
        }
        // The search runs on the lowercased text, but the span is set on content, so both must
        // hold the same characters for the offsets to line up. For example, text "Show WiFi" and
        // query "wifi" give start 5 and a span over 5 to 9.
        text = text.toLowerCase(Locale.getDefault());
        String query = this.query.trim().toLowerCase(Locale.getDefault());
        // Only the first occurrence is coloured; when there is no match, content is returned
        // unchanged.
        int start = text.indexOf(query);
        if (start != -1) {
            Context context = view.getContext();
            content.setSpan(new ForegroundColorSpan(ThemeColors.ColorResolver.resolve(context, R.color.search_settings_light)), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

}
