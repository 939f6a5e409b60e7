// Stand-in for MagicIndicator's CommonNavigatorAdapter (the library is not served): gives the
// navigator its titles and indicator, and tells it when they change.
package navigatoradapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.view.View;

import commonnavigator.LinePagerIndicator;

public abstract class CommonNavigatorAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);

    public abstract LinePagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
