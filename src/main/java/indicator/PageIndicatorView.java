/*
 * A FrameLayout carrying its dot list and count as public fields; the constructor passes the style
 * attribute through unchanged.
 */
package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The page dots of a clean guide: count dots (ImageViews in dots), one of them on.
 */
public class PageIndicatorView extends FrameLayout {
    public ArrayList dots;
    public int count;

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
