/*
 * Extends the row adapter so each row it hands out also shows whether its position equals
 * checkedIndex. Every item must be a ThinkListChoiceItemView, since each row is cast to that type.
 */
package listitems;

import android.view.ViewGroup;

import java.util.List;

/**
 * Rows of choices; the one at checkedIndex shows as checked.
 */
public class SingleChoiceAdapter extends ThinkListAdapter {
    /**
     * Defaults to 0, so the first row shows as checked until this is set; a value outside the rows
     * checks none.
     */
    public int checkedIndex;

    public SingleChoiceAdapter(List<ThinkListItemView> items) {
        super(items);
    }

    @Override
    public ThinkListItemView createItemView(int position, ViewGroup parent) {
        ThinkListItemView itemView = super.createItemView(position, parent);
        ((ThinkListChoiceItemView) itemView).setChecked(position == checkedIndex);
        return itemView;
    }
}
