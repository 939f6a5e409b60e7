/*
 * Opens the hidden setting behind a tapped search result, using the presenter reached through the
 * adapter's listener. If AppHelper reports failure, a localized error is shown on the search view.
 */
package adapter;

import android.view.View;

import util.AppHelper;

import contract.SearchView;

import model.SettingEntry;

import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

import tip.skill.tech.ora.R;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final SettingEntry item;

    public SearchResultClickListener(SearchResultAdapter adapter, SettingEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SearchPresenter presenter = (SearchPresenter) adapter.listener;
        SearchView searchView = (SearchView) presenter.view;
        if (searchView != null) {
            // The presenter's current query is searched again before the setting is opened, and
            // this happens even if opening then fails.
            presenter.search(presenter.query);
            boolean result = AppHelper.openHiddenSetting(searchView.getContext(), item);
            // A false result from openHiddenSetting is the only case that shows the error message.
            if (!result) {
                String message = searchView.getContext().getString(R.string.open_hidden_setting_error);
                searchView.showError(message);
            }
        }
    }
}
