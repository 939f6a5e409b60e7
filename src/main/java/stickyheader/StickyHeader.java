/*
 * Holds the state for a sticky group header drawn above a RecyclerView. The public header holder
 * must be assigned before either static helper runs, because both dereference it. The scroll
 * listener calls bindAndMeasure when the top group changes and updateHeaderOffset on every scroll.
 * The data observer resets stickyPosition to force a rebind.
 */
package stickyheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import app.tips.view.SelectableViewHolder;
import app.tips.view.TipViewHolder;
import selection.SelectionAdapter;
import adapter.SettingsGroupAdapter;

public final class StickyHeader<GVH extends SelectableViewHolder, CVH extends TipViewHolder, T> {
  public final SelectionAdapter<GVH, CVH, T> adapter;
  public final ViewGroup parent;
  public final RecyclerView recyclerView;
  public SettingsGroupAdapter.HeaderViewHolder header;
  /**
   * Flat adapter position of the group currently bound into header, or -1 when nothing is bound or
   * the binding is stale.
   */
  public int stickyPosition = -1;

  @SuppressWarnings("unchecked")
  public StickyHeader(ViewGroup parent,
      ThinkRecyclerView recyclerView,
      SettingsGroupAdapter adapter) {
    this.parent = parent;
    this.recyclerView = recyclerView;
    // The double cast through the raw type lets a SettingsGroupAdapter stand in for the generic
    // SelectionAdapter without a compile error.
    this.adapter = (SelectionAdapter<GVH, CVH, T>) (SelectionAdapter) adapter;
  }

  public static void bindAndMeasure(StickyHeader holder, int position) {
    SettingsGroupAdapter.HeaderViewHolder header = holder.header;
    holder.adapter.bindHeader(header, position);
    ViewGroup parent = holder.parent;
    // The header container is measured at the exact width of its own parent and at most that
    // parent's height, so its height can wrap the newly bound content.
    ViewGroup root = (ViewGroup) parent.getParent();
    int spec1 = View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY);
    int spec2 = View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST);
    parent.measure(spec1, spec2);
  }

  public static void updateHeaderOffset(StickyHeader holder) {
    int nextPosition = holder.getFirstVisiblePosition();
    if (nextPosition != -1) {
      RecyclerView recyclerView = holder.recyclerView;
      // Only the item right after the first visible one is checked: if it is a group header, it
      // pushes the sticky header up as it nears the top.
      RecyclerView.ViewHolder nextViewHolder = recyclerView.findViewHolderForAdapterPosition(nextPosition + 1);
      if (nextViewHolder instanceof SelectableViewHolder) {
        // Example: next header top 30, sticky height 50, padding 0 gives -20, so the sticky header
        // slides up 20 pixels; a top of 80 gives 30, clamped to 0.
        int nextTop = nextViewHolder.itemView.getTop() - holder.header.itemView.getHeight() - recyclerView.getPaddingTop();
        int top = Math.min(0, nextTop);
        holder.header.itemView.setY(top);
        return;
      }
    }
    holder.header.itemView.setY(0);
  }

  /**
   * Identifies the position of the primary visible item in the RecyclerView.
   *
   * @return The position of the RecyclerView item that is visible to the user, or -1 if one cannot
   *         be calculated.
   */
  public int getFirstVisiblePosition() {
    RecyclerView.LayoutManager rvManager = recyclerView.getLayoutManager();
    if (rvManager instanceof LinearLayoutManager) {
      LinearLayoutManager llManager = (LinearLayoutManager)  rvManager;
      return llManager.findFirstVisibleItemPosition();
    }

    // Without a LinearLayoutManager, the first attached child stands in for the first visible
    // item; an empty list gives -1.
    View topChild = recyclerView.getChildAt(0);
    if (topChild == null) {
      return -1;
    } else {
      RecyclerView.ViewHolder childView = recyclerView.getChildViewHolder(topChild);
      return childView == null
          ? -1
          : childView.getAbsoluteAdapterPosition();
    }
  }
}
