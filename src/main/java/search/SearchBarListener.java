/*
 * Holds the search screen it was created for, so the title bar's search text events can reach that
 * activity.
 */
package search;

import com.welvelix.common.ui.view.TitleBar;

import ora.tips.hiddensettings.ui.activity.SearchActivity;

/** The search screen as the listener of its title bar's search text. */
public final class SearchBarListener implements TitleBar.SearchTextListener {
    public final SearchActivity activity;

    public SearchBarListener(SearchActivity activity) {
        this.activity = activity;
    }
}
