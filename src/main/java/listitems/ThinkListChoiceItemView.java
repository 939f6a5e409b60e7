/*
 * A choice row built with an id and fixed text. The constructor finds its title and check views,
 * refreshView writes the text, and setChecked shows or hides the check mark.
 */
package listitems;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import tip.skill.tech.ora.R;

/**
 * A row of a single-choice list: its title and a check mark shown while it is the chosen one.
 */
public class ThinkListChoiceItemView extends ThinkListItemView {
    public final TextView titleView;
    public final ImageView checkedView;
    public final String text;

    public ThinkListChoiceItemView(int id, Context context, String text) {
        super(context, id);
        this.text = text;
        titleView = findViewById(R.id.th_tv_list_item_text);
        checkedView = findViewById(R.id.th_iv_checked);
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_choice;
    }

    public void setChecked(boolean checked) {
        // INVISIBLE keeps the mark's space, so the row's layout doesn't shift when the choice
        // changes.
        checkedView.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        titleView.setText(text);
    }
}
