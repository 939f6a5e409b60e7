// Stand-in for MagicIndicator's host view (the library is not served): a frame that shows the
// navigator it is given.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import navigatorabs.PagerNavigator;

public class MagicIndicator extends FrameLayout {
    public PagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(PagerNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        // The old navigator gets no detach call here, unlike MagicIndicator, which calls its
        // onDetachFromMagicIndicator first.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView((View) navigator, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }
}
