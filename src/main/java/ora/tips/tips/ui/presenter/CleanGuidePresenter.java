/*
 * Loads the clean guide chosen by index from the shared TipRepository and gives it to the attached
 * view on start; attachView must run before selectTip, which reads the repository.
 */
package ora.tips.tips.ui.presenter;

import app.core.AppHolder;
import presenter.BasePresenter;
import view.MvpView;
import contract.CleanGuideContract;
import contract.CleanGuideView;
import app.tips.data.TipRepository;
import model.CleanGuide;

public class CleanGuidePresenter extends BasePresenter implements CleanGuideContract {

    public TipRepository tipRepo;
    public CleanGuide cleanGuide;

    @Override
    public final void selectTip(int i) {
        cleanGuide = (CleanGuide) tipRepo.cleanGuides.get(i);
    }

    @Override
    public final void onStart() {
        CleanGuideView view = (CleanGuideView) this.view;
        // With no view attached, onStart shows nothing.
        if (view != null) {
            view.showTip(cleanGuide);
        }
    }

    @Override
    public final void attachView(MvpView view) {
        tipRepo = TipRepository.getInstance(AppHolder.application);
    }
}
