package dismiss;

import android.view.View;

import ora.tips.tips.ui.activity.TipsMainActivity;

/**
 * A click listener whose action depends on kind; target is cast to the type each kind needs.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                // The tips tab of the main screen.
                TipsMainActivity activity = (TipsMainActivity) target;
                activity.showFragment(activity.tipsFragment);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
