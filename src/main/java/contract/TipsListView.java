/*
 * Both show methods take raw ArrayLists, so the compiler doesn't check whether the elements are
 * tips or guides.
 */
package contract;

import android.content.Context;

import java.util.ArrayList;

import view.MvpView;

/**
 * A tip category's list: it names its category and shows that category's tips or clean guides.
 */
public interface TipsListView extends MvpView {
    int getType();

    Context getContext();

    void showTips(ArrayList tips);

    void showCleanGuides(ArrayList guides);
}
