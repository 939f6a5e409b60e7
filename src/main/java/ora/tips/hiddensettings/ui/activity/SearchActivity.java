/*
 * Runs the settings search screen. The title bar is put in search mode, and its typed text and
 * submit listeners report back to this activity, which passes each query to the presenter held by
 * the base activity's presenter delegate. The result list and the history list each get their own
 * adapter, and both use that same presenter as their listener. Results come in through the
 * LiveData that the presenter returns and go to an ActionDispatcher bound to this activity. The
 * presenter calls back through the SearchView methods to get a Context and the history adapter.
 */
package ora.tips.hiddensettings.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.SearchHistoryAdapter;
import adapter.SearchResultAdapter;
import ui.callbacks.RegisterCallback;
import base.BaseActivity;
import callback.SearchSubmitCallback;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import contract.SearchPresenterContract;
import contract.SearchView;
import app.core.Logger;
import dispatch.ActionDispatcher;
import ora.tips.hiddensettings.ui.presenter.SearchPresenter;
import search.SearchBarListener;
import tip.skill.tech.ora.R;

/**
 * The presenter from the delegate is cast to SearchPresenter when the adapter listeners are wired,
 * so the presenter behind the delegate must be of that class.
 */
@RegisterCallback(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenterContract> implements SearchView {

    public static final Logger LOG = new Logger("SearchActivity");
    public TitleBar titleBar;
    public ThinkRecyclerView resultRecyclerView;
    public ThinkRecyclerView historyRecyclerView;
    public SearchResultAdapter resultAdapter;
    public SearchHistoryAdapter historyAdapter;
    public ScrollView noResultView;


    @Override
    public final void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void submitQuery(String query) {
        // The query is written into the title bar first, so the visible search text always matches
        // the query being run, and focus is dropped before the presenter search starts.
        titleBar.setSearchText(query);
        titleBar.clearFocus();
        presenterDelegate.getPresenter().search(query);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager is
        // present; the flags value 0 adds no extra hide conditions.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    titleBar.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        titleBar = findViewById(R.id.title_bar);
        resultRecyclerView = findViewById(R.id.rv_search_result);
        historyRecyclerView = findViewById(R.id.rv_search_history);
        noResultView = findViewById(R.id.sv_search_no_result);

        resultAdapter = new SearchResultAdapter();
        // The result adapter gets this activity as its context and the presenter as its action
        // listener; the history adapter below gets only the listener.
        resultAdapter.context = this;
        resultAdapter.listener = (SearchPresenter) presenterDelegate.getPresenter();
        resultRecyclerView.setAdapter(resultAdapter);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.listener = (SearchPresenter) presenterDelegate.getPresenter();
        historyRecyclerView.setAdapter(historyAdapter);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getResults starts a background task and returns a new LiveData on every call, so it is
        // observed once here and tied to this activity's lifecycle.
        presenterDelegate.getPresenter().getResults().observe(this, new ActionDispatcher(10, this));
        // TitleBar
        titleBar.setTitleMode(TitleBar.TitleMode.Search);
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.searchTextListener = new SearchBarListener(this);
        titleBar.searchSubmitListener = new SearchSubmitCallback(9, this);
        // apply runs last, after the search mode and both listeners are in place.
        configure.apply();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final SearchHistoryAdapter getHistoryAdapter() {
        // Returns null until onCreate has created the adapter; SearchPresenter.search checks for
        // null and then does nothing.
        return historyAdapter;
    }
}
