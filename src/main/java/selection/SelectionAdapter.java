/*
 * RecyclerView adapter that maps flat positions through selectionState. getItemCount and
 * getItemViewType ask it, holder creation splits on GROUP versus CHILD, and binding resolves a
 * position to its group and child index before calling the subclass hooks. The subclass supplies
 * the holders and the binding. The adapter hands itself to each group holder as controller so the
 * row can report clicks.
 */
package selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;
import app.tips.view.SelectableViewHolder;
import app.tips.view.TipViewHolder;
import app.util.EmojiEditTextDelegate;
import callbacks.Callback;
import listeners.ExpansionListener;
import state.SelectionState;

/**
 * Adapter of an expandable list: group rows (GVH) each followed, while expanded, by their child
 * rows (CVH). The subclass sets selectionState and controller.
 */
public abstract class SelectionAdapter<GVH extends SelectableViewHolder, CVH extends TipViewHolder, T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpansionListener, SelectionHost {
    public SelectionState selectionState;
    public EmojiEditTextDelegate controller;
    public Callback<T> callback;

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, ExpandableGroup group, int childIndex);

    @Override
    public int getItemCount() {
        // selectionState must be set before the list first asks for its size, or this throws
        // NullPointerException.
        return selectionState.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are SelectionState.GROUP or CHILD, which matches the check in
        // onCreateViewHolder.
        return selectionState.getPosition(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SelectionState.GROUP) {
            GVH holder = onCreateGroupViewHolder(parent);
            // Child holders get no controller; only group rows call back into the adapter.
            holder.controller = this;
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPosition = selectionState.getPosition(position);
        ExpandableGroup group = selectionState.groups.get(listPosition.groupPos);
        if (listPosition.type == SelectionState.GROUP) {
            // Group hooks get the flat position; child hooks get the child index within its group.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, group, listPosition.childPos);
        }
    }

    /** A group row holder outside the list, e.g. for a sticky header. */
    public GVH createHeader(ViewGroup parent) {
        return onCreateGroupViewHolder(parent);
    }

    /** Binds a holder from createHeader to the group row at a flat position. */
    public void bindHeader(GVH holder, int flatPosition) {
        ExpandableListPosition listPosition = selectionState.getPosition(flatPosition);
        // Only groupPos is read, so the flat position of a child row binds the header to that
        // child's group.
        onBindGroupViewHolder(holder, flatPosition, selectionState.groups.get(listPosition.groupPos));
    }
}
