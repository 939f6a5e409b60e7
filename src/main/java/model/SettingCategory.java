/*
 * Category group for the expandable settings list. The title and entries go to ExpandableGroup,
 * and expanded is a mutable flag that SelectionState resets to false whenever a list is built.
 */
package model;

import java.util.ArrayList;

import app.expandable.ExpandableGroup;

/** A catalogue category: an expandable group of entries with its icon and expanded flag. */
public final class SettingCategory extends ExpandableGroup<SettingEntry> {
    public final int iconRes;
    public boolean expanded;

    public SettingCategory(int iconRes, String title, ArrayList<SettingEntry> items) {
        super(title, items);
        this.iconRes = iconRes;
    }
}
