/*
 * A settings-style row whose fields callers set before a refresh. refreshView pushes the icon,
 * title, value, optional value colour and size, and the arrow's visibility into the views found at
 * construction. Changing a field changes nothing on screen until refreshView runs again.
 */
package listitems;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import tip.skill.tech.ora.R;

/**
 * A title/value row with an optional icon and arrow. A zero icon, value colour or text size
 * keeps the layout's own.
 */
public class ThinkListInfoItemView extends ThinkListItemView {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView arrowView;
    public int iconResId;
    public int valueColor;
    public float valueTextSize;
    /**
     * The only field with a non-zero default, so rows show their arrow unless it is cleared.
     */
    public boolean showArrow = true;
    public String title;
    public String value;

    public ThinkListInfoItemView(Context context, int id) {
        super(context, id);
        iconView = findViewById(R.id.th_iv_list_item_icon);
        titleView = findViewById(R.id.th_tv_list_item_text);
        valueView = findViewById(R.id.th_tv_list_item_value);
        arrowView = findViewById(R.id.th_iv_list_item_arrow);
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_info;
    }

    @Override
    public void refreshView() {
        super.refreshView();
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a row with no icon gives that space to the title.
            iconView.setVisibility(GONE);
        }
        titleView.setText(title);
        valueView.setText(value);
        if (valueColor != 0) {
            // Only a non-zero colour is applied; otherwise the value keeps the colour the view
            // already has.
            valueView.setTextColor(valueColor);
        }
        if (valueTextSize > 0) {
            // The size is taken in sp, so 14 gives 14 scaled pixels that follow the user's font
            // scale.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize);
        }
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
    }
}
