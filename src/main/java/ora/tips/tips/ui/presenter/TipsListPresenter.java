/*
 * Fetches tips from the TipRepository singleton for the type the view reports and pushes them to
 * that view; onStart only logs.
 */
package ora.tips.tips.ui.presenter;

import app.core.Logger;
import presenter.BasePresenter;
import contract.TipsListContract;
import contract.TipsListView;
import app.tips.data.TipRepository;

public class TipsListPresenter extends BasePresenter<TipsListView> implements TipsListContract {
    public static final Logger LOG = new Logger("TipsListPresenter");

    @Override
    public final void onStart() {
        LOG.debug("==> onStart");
    }

    @Override
    public final void loadTips() {
        TipsListView tipsListView = view;
        if (tipsListView == null) {
            return;
        }
        LOG.debug("load tips for type " + tipsListView.getType());
        // Type 3 sends the repository's clean-guide list through showCleanGuides; every other type
        // sends that category's tips through showTips.
        if (tipsListView.getType() == 3) {
            tipsListView.showCleanGuides(TipRepository.getInstance(tipsListView.getContext()).cleanGuides);
        } else {
            tipsListView.showTips(TipRepository.getInstance(tipsListView.getContext()).getTipsForCategory(tipsListView.getType()));
        }
    }
}
