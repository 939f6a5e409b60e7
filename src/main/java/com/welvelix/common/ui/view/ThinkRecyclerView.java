/*
 * Extends RecyclerView to keep an optional empty view in step with the adapter's item count and
 * the list's own visibility, and to let the list refuse touch input. An observer registered on the
 * current adapter calls updateEmptyView after full changes, inserts and removes. setAdapter moves
 * that observer from the old adapter to the new one. Hiding the list also hides the empty view.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ThinkRecyclerView extends RecyclerView {

    public static final int DEFAULT_VALUE = 0;

    public View emptyView;
    /**
     * Item changes and moves are not overridden, because they leave the count unchanged and so
     * cannot change the empty state.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {

        @Override
        public final void onChanged() {
            updateEmptyView();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };
    /**
     * Starts true; when false, dispatchTouchEvent swallows every touch.
     */
    public boolean interactive = true;

    public ThinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Touches are not split across children, so only one child receives a given gesture.
        setMotionEventSplittingEnabled(false);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
    }

    public final void updateEmptyView() {
        if (emptyView != null) {
            // A null adapter or a hidden list hides the empty view; a count of zero or less shows
            // it.
            emptyView.setVisibility(getVisibility() == VISIBLE && getAdapter() != null
                    && getAdapter().getItemCount() <= 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its later notifications stop updating this
        // view's empty state.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Refreshed at once because the new adapter may already be empty, or null, in which case
        // the empty view is hidden.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Setting null leaves the previous view in whatever state it had; only a non-null view is
        // managed.
        updateEmptyView();
    }

    public void setAutoFitGridLayoutColumnWidth(int columnWidth) {
    }

    public void setIsInteractive(boolean isInteractive) {
        interactive = isInteractive;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // GONE or INVISIBLE also hides the empty view; VISIBLE re-evaluates it, showing it again
        // if the adapter has zero items.
        if (emptyView != null && (visibility == View.GONE || visibility == View.INVISIBLE)) {
            emptyView.setVisibility(View.GONE);
        } else {
            updateEmptyView();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks each event as consumed, so neither children nor scrolling see it;
        // for example, a tap on an item does nothing while this is false.
        if (!interactive) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
