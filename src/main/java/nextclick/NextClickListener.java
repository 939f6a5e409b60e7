/*
 * onClick reaches the presenter through the target activity's PresenterDelegate and calls nextTip.
 * The target must be a BaseActivity whose presenter implements CommonTipContract, or a cast throws
 * ClassCastException.
 */
package nextclick;

import android.view.View;

import base.BaseActivity;
import contract.CommonTipContract;

/**
 * A click listener whose action depends on kind; target is cast to the type each kind needs.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NextClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The next button of the tip screen (CommonTipActivity).
        ((CommonTipContract) ((BaseActivity) target).presenterDelegate.getPresenter()).nextTip();
    }
}
