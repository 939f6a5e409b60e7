/*
 * Sends a title bar search submission on to the target. The kind is stored at construction, but
 * onSubmit always casts target to SearchView, so a target of any other type fails there with
 * ClassCastException.
 */
package callback;

import com.welvelix.common.ui.view.TitleBar;

import contract.SearchView;

/** A title bar search-submit listener whose action is picked by kind; target is cast per kind. */
public final class SearchSubmitCallback implements TitleBar.SearchSubmitListener {
    public final int kind;
    public final Object target;

    public SearchSubmitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSubmit(String query) {
        // The search screen puts the query into its field and stores it in the history.
        ((SearchView) target).submitQuery(query);
    }
}
