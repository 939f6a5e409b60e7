/*
 * Pages through the tips of one category. initTips loads the list and the starting tip, nextTip
 * and previousTip move one step within bounds, and render sends the tip, its index and the list
 * size to the attached view.
 */
package ora.tips.tips.ui.presenter;

import java.util.ArrayList;

import app.core.AppHolder;
import presenter.BasePresenter;
import view.MvpView;
import contract.CommonTipContract;
import contract.CommonTipView;
import app.tips.data.TipRepository;
import model.CommonTip;

public class CommonTipPresenter extends BasePresenter implements CommonTipContract {

    public CommonTip currentTip;
    public TipRepository tipRepository;
    public ArrayList tipList;
    public int tipIndex;

    @Override
    public final void nextTip() {
        // At either end of the list the step is ignored and nothing is rendered; with 4 tips at
        // index 3, nextTip does nothing.
        if (tipIndex + 1 < tipList.size()) {
            currentTip = (CommonTip) tipList.get(++tipIndex);
            render();
        }
    }

    @Override
    public final void initTips(int type, int index) {
        // Needs attachView to have set tipRepository; index must lie within the returned list.
        tipIndex = index;
        tipList = tipRepository.getTipsForCategory(type);
        currentTip = (CommonTip) tipList.get(tipIndex);
    }

    @Override
    public final void previousTip() {
        if (tipIndex > 0) {
            currentTip = (CommonTip) tipList.get(--tipIndex);
            render();
        }
    }

    @Override
    public final void onStart() {
        render();
    }


    @Override
    public final void attachView(MvpView view) {
        tipRepository = TipRepository.getInstance(AppHolder.application);
    }

    public final void render() {
        CommonTipView view = (CommonTipView) this.view;
        if (view == null) {
            return;
        }
        view.updatePage(currentTip, tipIndex, tipList.size());
    }
}
