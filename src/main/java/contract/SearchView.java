/*
 * Gives the presenter and the list rows an error display, a way to run a query, a Context and the
 * history adapter.
 */
package contract;

import android.content.Context;

import adapter.SearchHistoryAdapter;
import view.MvpView;

/** The search screen as its presenter and list rows drive it. */
public interface SearchView extends MvpView {
    void showError(String message);

    /** Puts a query into the search field and searches it. */
    void submitQuery(String query);

    Context getContext();

    SearchHistoryAdapter getHistoryAdapter();
}
