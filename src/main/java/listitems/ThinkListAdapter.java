/*
 * Serves pre-built row views by position. createItemView returns the stored view after refreshing
 * it, rather than inflating a new one.
 */
package listitems;

import android.view.ViewGroup;

import java.util.List;

/**
 * Holds the rows of a ThinkList in the order they show.
 */
public class ThinkListAdapter {
    public final List<ThinkListItemView> items;

    public ThinkListAdapter(List<ThinkListItemView> items) {
        this.items = items;
    }

    public ThinkListItemView createItemView(int position, ViewGroup parent) {
        // The same view object comes back for a given position on every call.
        ThinkListItemView itemView = items.get(position);
        itemView.refreshView();
        return itemView;
    }
}
