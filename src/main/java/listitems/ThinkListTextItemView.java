/*
 * Adds a title view and a value view to the base row. The title text is fixed at construction and
 * the value is set later, and every refreshView shows both, hiding the value view while the value
 * is empty.
 */
package listitems;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import tip.skill.tech.ora.R;

/**
 * A row with a title and an optional value on its end side.
 */
public class ThinkListTextItemView extends ThinkListItemView {
    public final TextView titleView;
    public final TextView valueView;
    public final String text;
    public String value;

    public ThinkListTextItemView(int id, Context context, String text) {
        // The title and value views can be found only after super has inflated getLayout's layout
        // into this frame.
        super(context, id);
        this.text = text;
        titleView = findViewById(R.id.th_tv_list_item_text);
        valueView = findViewById(R.id.th_tv_list_item_value);
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_text;
    }

    public void setValue(String value) {
        this.value = value;
        refreshView();
    }

    @Override
    public void refreshView() {
        super.refreshView();
        titleView.setText(text);
        valueView.setText(value);
        valueView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }
}
