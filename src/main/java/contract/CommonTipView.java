/*
 * The index and count let the screen show where the current tip sits within its category.
 */
package contract;

import model.CommonTip;
import view.MvpView;

/**
 * The tip screen: shows one tip at its position among tipCount tips.
 */
public interface CommonTipView extends MvpView {
    void updatePage(CommonTip tip, int currentSelectIndex, int tipCount);
}
