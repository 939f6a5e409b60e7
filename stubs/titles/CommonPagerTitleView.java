// Stand-in for MagicIndicator's CommonPagerTitleView (the library is not served): a tab title
// holding any content view, passing the strip's calls to its listener.
package titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import tabview.ItemView;

public class CommonPagerTitleView extends FrameLayout implements ItemView {
    public OnPagerTitleChangeListener listener;

    /**
     * These calls carry no total count, percent or direction here, unlike MagicIndicator's title
     * calls, which pass them along with the index.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index);

        void onDeselected();

        void onLeave();

        void onEnter();
    }

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSelected(int index) {
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    @Override
    public void onDeselected() {
        if (listener != null) {
            listener.onDeselected();
        }
    }

    @Override
    public void onLeave() {
        if (listener != null) {
            listener.onLeave();
        }
    }

    @Override
    public void onEnter() {
        if (listener != null) {
            listener.onEnter();
        }
    }
}
