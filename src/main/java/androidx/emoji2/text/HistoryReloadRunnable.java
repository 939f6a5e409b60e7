/*
 * Reloads the search history shown in a list: it clears the repository's cached list, fetches a
 * fresh one into the adapter, then redraws the rows.
 */
package androidx.emoji2.text;

import adapter.SearchHistoryAdapter;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

/**
 * A main-thread runnable whose action is picked by kind; target, text and value are cast per kind.
 */
public final class HistoryReloadRunnable implements Runnable {
    public final Object target;
    public final String text;
    public final Object value;
    public final int kind;

    public HistoryReloadRunnable(Object target, String text, Object value, int kind) {
        this.target = target;
        this.text = text;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A query was stored in the history: the shown history list is read again from the table.
        SearchPresenter presenter = (SearchPresenter) target;
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) value;
        // The field is nulled before getSearchHistory runs, so the adapter receives the getter's
        // fresh result; notifyDataSetChanged then rebinds every row.
        presenter.settingsRepository.searchHistory = null;
        adapter.history = presenter.settingsRepository.getSearchHistory();
        adapter.notifyDataSetChanged();
    }
}
