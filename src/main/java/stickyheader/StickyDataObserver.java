/*
 * Keeps a StickyHeader's cached sticky position in step with adapter changes by resetting it to
 * -1, which the scroll listener treats as "rebind on the next scroll".
 */
package stickyheader;

import androidx.recyclerview.widget.RecyclerView;

public final class StickyDataObserver
    extends RecyclerView.AdapterDataObserver {
  public final StickyHeader header;

  public StickyDataObserver(StickyHeader header) {
    this.header = header;
  }

  /**
   * A full data change clears the cache one millisecond later and then invalidates the list, so
   * the header is redrawn once the new data is laid out.
   */
  @Override public void onChanged() {
    header.recyclerView.postDelayed(() -> {
      header.stickyPosition = -1;
      header.recyclerView.invalidate();
    }, 1);
  }

  @Override public void onItemRangeInserted(int positionStart, int itemCount) {
    // Only an insert at or before the cached header position can move it; later inserts leave it
    // valid.
    if (positionStart <= header.stickyPosition) {
      header.stickyPosition = -1;
    }
  }

  @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
    if (positionStart <= header.stickyPosition) {
      header.stickyPosition = -1;
    }
  }
}
