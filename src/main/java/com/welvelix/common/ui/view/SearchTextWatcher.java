/*
 * Reacts to each edit in a title bar's search field by switching a search activity between its
 * history list, its results list and its no-result view, and by handing any matches to the result
 * adapter. Only onTextChanged does work: it reaches the activity through the title bar's
 * searchTextListener, which it casts to SearchBarListener, so a listener of any other type throws
 * ClassCastException. While that listener is null, edits are ignored.
 */
package com.welvelix.common.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

import adapter.SearchResultAdapter;

import ora.tips.hiddensettings.ui.activity.SearchActivity;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

import search.SearchBarListener;

public final class SearchTextWatcher implements TextWatcher {

    public final TitleBar titleBar;

    public SearchTextWatcher(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * Left empty because all the work happens in onTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TitleBar.SearchTextListener searchTextListener = titleBar.searchTextListener;
        if (searchTextListener != null) {
            String text = s.toString();
            SearchBarListener wrapper = (SearchBarListener) searchTextListener;
            SearchActivity.LOG.debug("onSearchTextChanged: " + text);
            // Clearing the field restores the history list and hides both result views; for
            // example, deleting "wifi" back to "" shows history again.
            if (text.isEmpty()) {
                wrapper.activity.resultRecyclerView.setVisibility(View.GONE);
                wrapper.activity.historyRecyclerView.setVisibility(View.VISIBLE);
                wrapper.activity.noResultView.setVisibility(View.GONE);
            } else {
                // The presenter is asked again on every edit, and a null list is treated the same
                // as an empty one, so either shows the no-result view.
                List results = wrapper.activity.presenterDelegate.getPresenter().findMatches(text);
                if (results == null || results.isEmpty()) {
                    wrapper.activity.resultRecyclerView.setVisibility(View.GONE);
                    wrapper.activity.historyRecyclerView.setVisibility(View.GONE);
                    wrapper.activity.noResultView.setVisibility(View.VISIBLE);
                } else {
                    wrapper.activity.resultRecyclerView.setVisibility(View.VISIBLE);
                    wrapper.activity.historyRecyclerView.setVisibility(View.GONE);
                    wrapper.activity.noResultView.setVisibility(View.GONE);
                    SearchResultAdapter resultAdapter = wrapper.activity.resultAdapter;
                    // The items and the click listener are set before notifyDataSetChanged so the
                    // rebind sees the new list; the presenter is cast to SearchPresenter to act as
                    // that listener.
                    resultAdapter.items = results;
                    resultAdapter.listener = (SearchPresenter) wrapper.activity.presenterDelegate.getPresenter();
                    resultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Left empty because onTextChanged already handled the new text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
