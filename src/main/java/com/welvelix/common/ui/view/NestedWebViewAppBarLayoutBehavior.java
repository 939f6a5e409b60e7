/*
 * AppBarLayout behavior that, before the app bar's own pre-scroll handling, tells a
 * HeaderScrollAware scrolling target whether its top is at or above the bottom of a header view on
 * screen. The header is looked up once and cached: the first Toolbar found depth-first inside the
 * app bar, or else the app bar's first child.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import viewkit.HeaderScrollAware;

public class NestedWebViewAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public NestedWebViewAppBarLayoutBehavior() {
    }

    public NestedWebViewAppBarLayoutBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (target instanceof HeaderScrollAware) {
            // Once found, the header is kept for the behavior's lifetime; the lookup runs only
            // while none has been found.
            if (mHeaderView == null) {
                mHeaderView = findToolbar(child);
                if (mHeaderView == null) {
                    if (child.getChildCount() > 0) {
                        mHeaderView = child.getChildAt(0);
                    }

                    if (mHeaderView == null) {
                        // With no Toolbar and no children, this returns without calling
                        // super.onNestedPreScroll, so the app bar's own handling is skipped for
                        // this event.
                        return;
                    }
                }
            }

            int[] location = new int[2];
            mHeaderView.getLocationOnScreen(location);
            int[] targetLocation = new int[2];
            target.getLocationOnScreen(targetLocation);

            int top = location[1];
            int bottom = top + mHeaderView.getHeight();
            int[] headerTop = new int[2];
            int viewY = targetLocation[1];
            child.getLocationOnScreen(headerTop);

            HeaderScrollAware scrollAware = (HeaderScrollAware) target;
            // Screen y values: a header at y 0 that is 56 px tall gives bottom 56; a target whose
            // top is at 56 gets true, one at 200 gets false. The full dy goes to the target either
            // way.
            if (viewY <= bottom) {
                scrollAware.handleNestedScroll(dy, true);
            } else {
                scrollAware.handleNestedScroll(dy, false);
            }
        }

        // Targets that are not HeaderScrollAware come straight here, and consumed is not changed
        // above, so the app bar still sees the whole scroll delta.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * Searches depth-first. A child ViewGroup without a Toolbar passes the search on to the next
     * child.
     */
    private Toolbar findToolbar(final ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Toolbar) {
                return (Toolbar) child;
            } else if (child instanceof ViewGroup) {
                Toolbar toolbar = findToolbar((ViewGroup) child);
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        // Reached only when no Toolbar exists anywhere below viewGroup; the caller then falls back
        // to the app bar's first child.
        return null;
    }

    private View mHeaderView;
}
