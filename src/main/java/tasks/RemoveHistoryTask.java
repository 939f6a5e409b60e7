/*
 * Deletes a query from the history table on whatever thread runs it, then hops to the presenter's
 * main handler to take the same query out of the adapter's list and notify the view. The list step
 * runs whether or not the delete succeeded.
 */
package tasks;

import adapter.SearchHistoryAdapter;
import app.history.HistoryStore;
import app.settings.SettingsRepository;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

/**
 * Deletes one query from the search history table off the main thread, then drops its row from
 * the shown history list.
 */
public final class RemoveHistoryTask implements Runnable {
    public final SearchPresenter presenter;
    public final String query;
    public final SearchHistoryAdapter adapter;
    public final int position;

    public RemoveHistoryTask(SearchPresenter presenter, String query, SearchHistoryAdapter adapter, int position) {
        this.presenter = presenter;
        this.query = query;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        HistoryStore.logger.debug("=> removeSearchHistory :" + query);
        try {
            // Every row whose input column equals the query is deleted; the query is bound as an
            // argument, not spliced into the SQL.
            SettingsRepository.store.helper.getWritableDatabase().delete("history_manage", "input = ?", new String[]{query});
        } catch (Exception e) {
            HistoryStore.logger.error("=> removeSearchHistory error:" + e, null);
        }
        // Adapter changes are posted to the main handler because list data and RecyclerView
        // notifications belong on the UI thread.
        presenter.mainHandler.post(() -> {
            // A null list or a query already gone leaves nothing to animate, so no notification
            // fires and a repeated removal is harmless.
            if (adapter.history == null || !adapter.history.remove(query)) {
                return;
            }
            // -1 when the row was no longer bound at the click: the whole list is redrawn.
            if (position >= 0) {
                adapter.notifyItemRemoved(position);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
