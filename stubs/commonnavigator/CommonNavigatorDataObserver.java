// Stand-in for MagicIndicator's adapter observer (the library is not served): rebuilds the
// navigator when its adapter changes.
package commonnavigator;

import android.database.DataSetObserver;

public final class CommonNavigatorDataObserver extends DataSetObserver {
    public final CommonNavigator navigator;

    public CommonNavigatorDataObserver(CommonNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onChanged() {
        navigator.resetState();
        navigator.init();
    }
}
