/*
 * Has a single method, and the valid range of index is set by the implementation.
 */
package contract;

/**
 * Presenter side of the clean-guide screen: chooses the guide by its index.
 */
public interface CleanGuideContract {
    void selectTip(int index);
}
