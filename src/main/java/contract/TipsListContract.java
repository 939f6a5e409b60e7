/*
 * A single call with no arguments starts loading the category's tips.
 */
package contract;

/**
 * Presenter side of a tip category's list.
 */
public interface TipsListContract {
    void loadTips();
}
