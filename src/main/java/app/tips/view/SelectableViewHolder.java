/*
 * Base row holder that toggles the selection of its row on click through the host adapter's
 * selection state and controller, then lets subclasses react. Clicks are ignored until a
 * controller is set. onSelected and onDeselected are empty hooks for subclasses to override.
 */
package app.tips.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandableListPosition;
import selection.SelectionAdapter;
import selection.SelectionHost;
import state.SelectionState;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * onClick casts this to SelectionAdapter, so any other host type fails there; while it is
     * null, clicks do nothing.
     */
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
        if (controller == null) {
            return;
        }
        int itemIndex = getBindingAdapterPosition();
        SelectionState selectionState = ((SelectionAdapter) controller).selectionState;
        ExpandableListPosition position = selectionState.getPosition(itemIndex);
        // Flag of the clicked entry before it is toggled
        boolean selected = ((boolean[]) selectionState.expanded)[position.groupPos];
        if (selected) {
            ((SelectionAdapter) controller).controller.unselectItem(position);
        } else {
            ((SelectionAdapter) controller).controller.selectItem(position);
        }
        // Hooks run after the controller call and get the opposite of the pre-click flag: a
        // selected row gets onDeselected.
        if (selected) {
            onDeselected();
        } else {
            onSelected();
        }
    }

}
