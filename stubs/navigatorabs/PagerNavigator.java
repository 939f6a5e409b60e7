// Stand-in for MagicIndicator's navigator type (the library is not served).
package navigatorabs;

public interface PagerNavigator {
    /** Builds the navigator's views once it is shown by a MagicIndicator. */
    void onAttachToMagicIndicator();
}
