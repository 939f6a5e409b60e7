/*
 * Builds a vertical stack of item views from a ThinkListAdapter, creating one view per entry in
 * the adapter's items list, all at once. setAdapter replaces every child, and onMeasure lets the
 * list grow to the full height of those views.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import listitems.ThinkListAdapter;
import listitems.ThinkListItemView;

public class ThinkList extends LinearLayout {
    public ThinkListAdapter adapter;

    public ThinkList(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
    }

    public ThinkListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ThinkListAdapter adapter) {
        this.adapter = adapter;

        // remove all views and add new views from adapter
        removeAllViewsInLayout();
        int count = this.adapter.items.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ThinkListItemView thinkListItemView = this.adapter.createItemView(i, this);
                thinkListItemView.setPosition(i);
                addView(thinkListItemView, i);
            }
        } else {
            // removeAllViewsInLayout does not request a layout, and no addView runs for an empty
            // list, so this call makes the now-empty list re-measure.
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec with UNSPECIFIED lets each child take its own height, so the
        // list is as tall as all its items whatever height the parent offers.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
