/*
 * Holds only its kind; onRefresh does nothing, so a refresh gesture that reaches this listener
 * leaves the page as it is.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callbacks; kind says whose. Kind 9: the privacy policy page, whose pull is
 * switched off, so nothing is refreshed.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;

    public RefreshCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // The privacy policy page switches its pull off: there is nothing to refresh.
    }
}
