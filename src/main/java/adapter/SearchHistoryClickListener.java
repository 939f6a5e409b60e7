/*
 * Resubmits a remembered query when a history row's enter icon is tapped, reaching the search view
 * through the adapter's listener, which must be a SearchPresenter.
 */
package adapter;

import android.view.View;

import contract.SearchView;

import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final String query;

    public SearchHistoryClickListener(String query, SearchHistoryAdapter adapter) {
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        SearchPresenter presenter = (SearchPresenter) adapter.listener;
        SearchView searchView = (SearchView) presenter.view;
        // When the presenter holds no view, the tap is ignored.
        if (searchView != null) {
            searchView.submitQuery(query);
        }
    }
}
