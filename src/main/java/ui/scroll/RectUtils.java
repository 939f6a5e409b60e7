/*
 * Returns the item rectangle at an index, extrapolating past either end of the list by whole item
 * widths.
 */
package ui.scroll;

import android.annotation.TargetApi;

import app.geometry.IntRect;

import java.util.List;

@TargetApi(11)
public final class RectUtils {
    public static IntRect getRectAt(int i, List list) {
        if (i >= 0 && i <= list.size() - 1) {
            return (IntRect) list.get(i);
        }
        // Out of range: extrapolate from the nearest edge item by whole item widths
        IntRect rect = new IntRect();
        // Below zero, item 0 is the base and i stays negative. Past the end, the last item is the
        // base and i becomes the distance past it. For example, three items 100 wide with the last
        // at left 200 and i = 4 give left 400. An empty list makes list.get throw.
        int size = list.size() - 1;
        if (i < 0) {
            size = 0;
        } else {
            i = (i - list.size()) + 1;
        }
        IntRect rect2 = (IntRect) list.get(size);
        rect.left = rect2.left + (rect2.getWidth() * i);
        rect.top = rect2.top;
        rect.bottom = rect2.bottom;
        rect.right = rect2.right + (rect2.getWidth() * i);
        rect.contentLeft = rect2.contentLeft + (rect2.getWidth() * i);
        rect.contentRight = rect2.contentRight + (rect2.getWidth() * i);
        return rect;
    }
}
