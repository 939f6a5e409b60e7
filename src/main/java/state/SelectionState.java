/*
 * Converts between flat adapter positions and group/child positions by walking the groups in order
 * and summing each group's visible rows, so every lookup takes time linear in the number of
 * groups. expanded is indexed like groups and is sized once, so the group list must not change
 * length after construction.
 */
package state;

import java.util.List;

import app.expandable.ExpandableGroup;
import app.expandable.ExpandableListPosition;
import model.SettingCategory;

/**
 * The groups of an expandable list and which of them are expanded, with the mapping between flat
 * list positions and group/child positions.
 */
public final class SelectionState {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final List<? extends ExpandableGroup> groups;
    public final boolean[] expanded;

    public SelectionState(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
        // The categories are shared by every start of the screen: their saved flags start collapsed
        // with this array, so only what the user expands on this list is saved.
        for (ExpandableGroup group : groups) {
            ((SettingCategory) group).expanded = false;
        }
    }

    /** Rows a group takes in the flat list: its own row, plus its children while expanded. */
    public int visibleRowCount(int groupIndex) {
        // For example, an expanded group with 3 items takes 4 rows and a collapsed one takes 1.
        return expanded[groupIndex] ? groups.get(groupIndex).items.size() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += visibleRowCount(i);
        }
        return count;
    }

    /** Group and child index of a flat position; childPos is -1 for a group row. */
    public ExpandableListPosition getPosition(int flatPosition) {
        int remaining = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            int rows = visibleRowCount(i);
            if (remaining == 0) {
                // Example: group 0 is expanded with 2 items and group 1 is collapsed. Flat 0 is
                // group 0, flats 1 and 2 are its children 0 and 1, and flat 3 leaves remaining at
                // 0 for group 1.
                return ExpandableListPosition.obtain(GROUP, i, -1, flatPosition);
            } else if (remaining < rows) {
                return ExpandableListPosition.obtain(CHILD, i, remaining - 1, flatPosition);
            }
            remaining -= rows;
        }
        // Reached only for a position at or past getVisibleItemCount.
        throw new IllegalStateException("Unknown flat position: " + flatPosition);
    }

    /** Flat position of a group's own row. */
    public int flatGroupIndex(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += visibleRowCount(i);
        }
        return position;
    }
}
