/*
 * initTips sets the starting category and position, and nextTip and previousTip move from there.
 */
package contract;

/**
 * Presenter side of the tip screen: chooses the category and tip, and steps through the category.
 */
public interface CommonTipContract {
    void initTips(int type, int index);

    void nextTip();

    void previousTip();
}
