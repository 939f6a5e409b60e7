package app.tips.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SelectionAdapter;
import app.expandable.ExpandableListPosition;
import model.SelectionList;
import selection.SelectionHost;
import state.SelectionState;

/**
 * Click handling is final here; subclasses react only through onSelected and onDeselected.
 */
public abstract class SelectableViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public SelectionHost controller;

    public void onSelected() {
    }

    public void onDeselected() {
    }

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        // Clicks arriving before a controller is assigned are ignored.
        if (controller == null) {
            return;
        }
        int itemIndex = c();
        // The controller must be a SelectionAdapter, otherwise this cast throws
        // ClassCastException.
        SelectionState selectionState = ((SelectionAdapter) controller).selectionState;
        SelectionList selectionList = (SelectionList) selectionState.list;
        ExpandableListPosition position = selectionList.getPosition(itemIndex);
        // Flag of the clicked entry before it is toggled
        boolean selected = ((boolean[]) selectionList.selectedFlags)[position.index];
        // Toggles the entry: a selected entry is deselected, any other entry is selected.
        if (selected) {
            selectionState.deselect(position);
        } else {
            selectionState.select(position);
        }
        if (selected) {
            onSelected();
        } else {
            onDeselected();
        }
    }

}
