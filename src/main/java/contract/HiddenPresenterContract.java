package contract;

/** The hidden-settings tab's presenter as its fragment calls it. */
public interface HiddenPresenterContract {
    /** Shows the catalogue in the attached view. */
    void refresh();

    /** Indices of the expanded categories, last first. */
    int[] getHiddenIndices();
}
