/*
 * Keeps the sticky header matched to the group owning the topmost visible item on every scroll. It
 * maps the flat top position to a group through the adapter's selection state, then to that
 * group's flat header position. It rebinds only when this differs from the cached stickyPosition,
 * but always recomputes the push-up offset and redraws.
 */
package stickyheader;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;
import selection.SelectionAdapter;
import state.SelectionState;

public final class StickyScrollListener extends RecyclerView.OnScrollListener {
  public final StickyHeader holder;

  public StickyScrollListener(StickyHeader holder) {
    this.holder = holder;
  }

  @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
    int topPosition = holder.getFirstVisiblePosition();
    if (topPosition == -1) {
      return;
    }

    SelectionAdapter adapter = holder.adapter;
    ExpandableListPosition adapterPosition = adapter.selectionState.getPosition(topPosition);
    ExpandableGroup group = adapter.selectionState.groups.get(adapterPosition.groupPos);
    SelectionState state = adapter.selectionState;
    List<?> groups = state.groups;
    int topGroupPosition;
    {
      // The group's list index is converted back to a flat adapter position, so it compares
      // directly with stickyPosition.
      int index = groups.indexOf(group);
      topGroupPosition = state.flatGroupIndex(index);
    }
    if (holder.stickyPosition != topGroupPosition) {
      StickyHeader.bindAndMeasure(holder, topGroupPosition);
      holder.stickyPosition = topGroupPosition;
    }
    StickyHeader.updateHeaderOffset(holder);
    holder.header.itemView.invalidate();
  }
}
