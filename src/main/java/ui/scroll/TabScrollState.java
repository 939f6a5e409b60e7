/*
 * Forwards tab enter, leave, select and deselect events to the child views of the navigator's
 * title container. leavePercents keeps a fraction per index, which onEnter uses to decide whether
 * a neighbour of the current tab reacts. deselectedItems records each tab's last selected state.
 * onSelected also scrolls the navigator so the chosen tab is visible or centred.
 */
package ui.scroll;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.geometry.IntRect;
import commonnavigator.CommonNavigator;
import tabview.ItemView;

public final class TabScrollState {
    public SparseBooleanArray deselectedItems;
    /**
     * Holds 1 - fraction after a leave and the fraction after an enter, keyed by tab index. A
     * missing entry reads as 0 in onEnter.
     */
    public SparseArray<Float> leavePercents;
    public int count;
    public int currentIndex;
    public int lastIndex;
    public float lastOffset;
    public int scrollState;
    public boolean skimOver;
    public ItemViewListener listener;

    public interface ItemViewListener {
    }

    public final void onLeave(int i, float f, boolean z, boolean z2) {
        // Reacts for any index when skimOver is set, scrollState is 1 or z2 is true; otherwise it
        // reacts only for the current tab.
        if (this.skimOver || i == this.currentIndex || this.scrollState == 1 || z2) {
            View view = null;
            if (this.listener != null) {
                // listener must be a CommonNavigator because it is cast to one. A missing
                // container or child leaves view null, and only the percent is stored.
                ViewGroup viewGroup = ((CommonNavigator) this.listener).titleContainer;
                if (viewGroup != null) {
                    view = viewGroup.getChildAt(i);
                }
            }
            if (view instanceof ItemView) {
                ((ItemView) view).onLeave();
            }
            // Stored as 1 - f, so an f of 0.3 is kept as 0.7.
            this.leavePercents.put(i, Float.valueOf(1.0f - f));
        }
    }

    public final void onEnter(int i, float f, boolean z, boolean z2) {
        // Besides the flags, the last tab always reacts. A tab next to the current one also reacts
        // while its stored percent is not exactly 1.
        if (this.skimOver || i == this.lastIndex || this.scrollState == 1 || ((i == this.currentIndex - 1 || i == this.currentIndex + 1) && this.leavePercents.get(i, Float.valueOf(0.0f)).floatValue() != 1.0f) || z2) {
            View view = null;
            if (this.listener != null) {
                ViewGroup viewGroup = ((CommonNavigator) this.listener).titleContainer;
                if (viewGroup != null) {
                    view = viewGroup.getChildAt(i);
                }
            }
            if (view instanceof ItemView) {
                ((ItemView) view).onEnter();
            }
            this.leavePercents.put(i, Float.valueOf(f));
        }
    }

    public final void onDeselected(int i) {
        View view = null;
        if (this.listener != null) {
            ViewGroup viewGroup = ((CommonNavigator) this.listener).titleContainer;
            if (viewGroup != null) {
                view = viewGroup.getChildAt(i);
            }
        }
        if (view instanceof ItemView) {
            ((ItemView) view).onDeselected();
        }
        // true marks the index as deselected; onSelected sets it back to false.
        this.deselectedItems.put(i, true);
    }

    public final void onSelected(int i) {
        if (this.listener != null) {
            CommonNavigator host = (CommonNavigator) this.listener;
            ViewGroup viewGroup = host.titleContainer;
            if (viewGroup != null) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof ItemView) {
                    ((ItemView) view).onSelected(i);
                }
                if (!host.fixedLayout && !host.followTouch && host.scrollView != null) {
                    ArrayList positions = host.positionDataList;
                    if (positions.size() > 0) {
                        // The index is clamped to the last position entry, so any index past the
                        // end uses the last tab's rectangle.
                        IntRect intRect = (IntRect) positions.get(Math.min(positions.size() - 1, i));
                        if (host.centerSelected) {
                            // Keep the selected item's center at the pivot of the scroll view
                            float target = intRect.getWidth() / 2 + intRect.left - host.scrollView.getWidth() * host.scrollPivotX;
                            if (host.smoothScroll) {
                                host.scrollView.smoothScrollTo((int) target, 0);
                            } else {
                                host.scrollView.scrollTo((int) target, 0);
                            }
                        } else if (host.scrollView.getScrollX() > intRect.left) {
                            if (host.smoothScroll) {
                                host.scrollView.smoothScrollTo(intRect.left, 0);
                            } else {
                                host.scrollView.scrollTo(intRect.left, 0);
                            }
                        } else if (host.scrollView.getScrollX() + host.getWidth() < intRect.right) {
                            if (host.smoothScroll) {
                                host.scrollView.smoothScrollTo(intRect.right - host.getWidth(), 0);
                            } else {
                                host.scrollView.scrollTo(intRect.right - host.getWidth(), 0);
                            }
                        }
                    }
                }
            }
        }
        this.deselectedItems.put(i, false);
    }
}
