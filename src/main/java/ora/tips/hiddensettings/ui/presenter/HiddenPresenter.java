/*
 * Gives a HiddenView the hidden-settings categories from the shared settings repository, and
 * reports which category positions are currently expanded.
 */
package ora.tips.hiddensettings.ui.presenter;

import adapter.SettingsGroupAdapter;
import contract.HiddenPresenterContract;
import contract.HiddenView;
import app.core.AppHolder;
import app.core.Logger;
import java.util.ArrayList;
import model.SettingCategory;
import view.MvpView;
import presenter.BasePresenter;
import app.settings.SettingsRepository;

/**
 * Presenter for the hidden-settings categories. settingsRepository is assigned only in attachView,
 * so refresh and getHiddenIndices need attachView to have run first.
 */
public class HiddenPresenter extends BasePresenter
        implements HiddenPresenterContract, SettingsGroupAdapter.OnSettingClickListener {
    public static final Logger LOG = new Logger("HiddenPresenter");

    public SettingsRepository settingsRepository;
    @Override
    public final void onStart() {
        LOG.debug("==> onStart");
    }
    @Override
    public final void refresh() {
        // refresh does nothing when the base class's view field is null.
        HiddenView view = (HiddenView) this.view;
        if (view == null) {
            return;
        }
        view.showHiddenItems(settingsRepository.getCategories());
    }

    @Override
    public final int[] getHiddenIndices() {
        ArrayList<Integer> expandedIndices=new ArrayList<>();
        // Walks the categories from last to first, so the indices come out in descending order.
        // For example, with four categories where 1 and 3 are expanded, the result is [3, 1]. An
        // empty category list gives an empty array.
        for (int i = settingsRepository.getCategories().size() - 1; i >= 0; i--) {
            if(((SettingCategory) settingsRepository.getCategories().get(i)).expanded){
                expandedIndices.add(i);
            }
        }
        // Copies the boxed list into a primitive array of the same length, keeping the descending
        // order.
        int[] hiddenPositions = new int[expandedIndices.size()];
        for (int i = 0; i < expandedIndices.size(); i++) {
            hiddenPositions[i] = expandedIndices.get(i);
        }
        return hiddenPositions;
    }

    @Override
    public final void attachView(MvpView viewObject) {
        // The argument is not used; this method only fetches the repository.
        settingsRepository = SettingsRepository.getInstance(AppHolder.application);
    }
}
