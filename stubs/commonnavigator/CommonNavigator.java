// Stand-in for MagicIndicator's CommonNavigator (the library is not served): lays out the
// adapter's titles in a row (scrolling unless in adjust mode) over the indicator, and passes page
// changes to the titles through the strip's scroll state (ui.scroll.TabScrollState).
package commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.geometry.IntRect;
import navigatoradapter.CommonNavigatorAdapter;
import navigatorabs.PagerNavigator;
import ui.scroll.RectUtils;
import ui.scroll.TabScrollState;

public class CommonNavigator extends FrameLayout implements PagerNavigator, TabScrollState.ItemViewListener {
    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public FrameLayout indicatorContainer;
    public LinePagerIndicator indicator;
    public CommonNavigatorAdapter adapter;
    public CommonNavigatorDataObserver observer;
    public TabScrollState scrollState;
    public ArrayList positionDataList;
    /** Adjust mode: the titles share the width and nothing scrolls. */
    public boolean fixedLayout;
    /** Keeps the selected title at scrollPivotX of the strip when it is selected. */
    public boolean centerSelected;
    /**
     * Like the booleans below, this keeps the Java default here (0 and false), while
     * MagicIndicator starts the pivot at 0.5 and starts smoothScroll, followTouch and
     * reselectWhenLayout at true.
     */
    public float scrollPivotX;
    public boolean smoothScroll;
    /** The strip scrolls along while the pages are dragged. */
    public boolean followTouch;
    /** Selects the current title again after each layout. */
    public boolean reselectWhenLayout;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        fixedLayout = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        resetState();
        // Already shown: rebuild with the new adapter now.
        if (titleContainer != null) {
            init();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    public void resetState() {
        scrollState.count = adapter == null ? 0 : adapter.getCount();
        scrollState.deselectedItems.clear();
        scrollState.leavePercents.clear();
    }

    public void init() {
        removeAllViews();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (fixedLayout) {
            scrollView = null;
            addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                fixedLayout ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < scrollState.count; i++) {
            View title = adapter.getTitleView(context, i);
            if (title != null) {
                titleContainer.addView(title, fixedLayout
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            indicatorContainer.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        preparePositionData();
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
        }
        if (reselectWhenLayout && scrollState.scrollState == 0) {
            onPageSelected(scrollState.currentIndex);
            onPageScrolled(0.0f, scrollState.currentIndex);
        }
    }

    /** Bounds of each title, and of its content inside its padding (where the line goes). */
    public void preparePositionData() {
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            IntRect rect = new IntRect();
            rect.left = title.getLeft();
            rect.top = title.getTop();
            rect.right = title.getRight();
            rect.bottom = title.getBottom();
            rect.contentLeft = rect.left;
            rect.contentRight = rect.right;
            // Content bounds come from the title's first child and its padding here;
            // MagicIndicator asks titles that implement IMeasurablePagerTitleView instead and
            // otherwise uses the whole title.
            if (title instanceof ViewGroup && ((ViewGroup) title).getChildCount() > 0) {
                View content = ((ViewGroup) title).getChildAt(0);
                rect.contentLeft = rect.left + content.getLeft() + content.getPaddingLeft();
                rect.contentRight = rect.left + content.getRight() - content.getPaddingRight();
            }
            positionDataList.add(rect);
        }
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        // Selecting a page here never scrolls the strip, so centerSelected and smoothScroll go
        // unread; MagicIndicator scrolls the selected title into view when followTouch is off.
        scrollState.lastIndex = scrollState.currentIndex;
        scrollState.currentIndex = position;
        scrollState.onSelected(position);
        for (int i = 0; i < scrollState.count; i++) {
            if (i != position && !scrollState.deselectedItems.get(i)) {
                scrollState.onDeselected(i);
            }
        }
    }

    public void onPageScrolled(float positionOffset, int position) {
        if (adapter == null) {
            return;
        }
        float current = position + positionOffset;
        boolean leftToRight = current >= scrollState.lastOffset;
        scrollState.lastOffset = current;
        if (positionOffset > 0) {
            // Between two pages: one title is being left and the other entered.
            float enterPercent = leftToRight ? positionOffset : 1.0f - positionOffset;
            scrollState.onLeave(leftToRight ? position : position + 1, enterPercent, leftToRight, false);
            scrollState.onEnter(leftToRight ? position + 1 : position, enterPercent, leftToRight, false);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        if (followTouch && scrollView != null && !positionDataList.isEmpty()) {
            IntRect from = RectUtils.getRectAt(position, positionDataList);
            IntRect to = RectUtils.getRectAt(position + 1, positionDataList);
            float fromCenter = from.left + from.getWidth() / 2.0f;
            float toCenter = to.left + to.getWidth() / 2.0f;
            float center = fromCenter + (toCenter - fromCenter) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
        }
    }
}
