/*
 * Picks a view click's action by kind. For kind 4, target is a StickyHeader, and the click toggles
 * the group that header shows. The toggle goes through the adapter's selection controller, and
 * then both the header and the group's list row are updated. Other kinds return without doing
 * anything.
 */
package handlers;

import android.view.View;

import app.expandable.ExpandableListPosition;
import selection.SelectionAdapter;
import stickyheader.StickyHeader;

/** Click listener whose action is picked by kind; target is cast per kind. */
public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HeaderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // A tap on the sticky header toggles the group it shows.
                StickyHeader stickyHeader = (StickyHeader) target;
                int groupPosition = stickyHeader.stickyPosition;
                // A stickyPosition of -1 is treated as nothing to toggle.
                if (groupPosition == -1) {
                    return;
                }
                SelectionAdapter adapter = stickyHeader.adapter;
                // The list position is turned into an ExpandableListPosition first, since expanded
                // is indexed by group.
                ExpandableListPosition position = adapter.selectionState.getPosition(groupPosition);
                if (adapter.selectionState.expanded[position.groupPos]) {
                    // Expanded groups are collapsed by unselecting and closed ones opened by
                    // selecting, and the header's callback matches the new state.
                    adapter.controller.unselectItem(position);
                    stickyHeader.header.onDeselected();
                    // The collapsed group row comes back to the top of the list.
                    stickyHeader.recyclerView.scrollToPosition(groupPosition);
                } else {
                    adapter.controller.selectItem(position);
                    stickyHeader.header.onSelected();
                }
                // The group's own row in the list shows the new state too.
                adapter.notifyItemChanged(groupPosition);
                return;
            }
            default:
                return;
        }
    }
}
