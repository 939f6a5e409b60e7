/*
 * The presenter sends expandable SettingEntry groups to showHiddenItems, sends a failure message
 * to showError, and gets a Context through getContext.
 */
package contract;

import android.content.Context;

import java.util.List;

import app.expandable.ExpandableGroup;
import model.SettingEntry;
import view.MvpView;

/** The hidden-settings tab as its presenter drives it. */
public interface HiddenView extends MvpView {
    void showHiddenItems(List<ExpandableGroup<SettingEntry>> list);

    void showError(String message);

    Context getContext();
}
