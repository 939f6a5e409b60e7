/*
 * Chooses one of five actions by kind and casts target to the class that action needs. A target of
 * any other class throws ClassCastException when clicked. Each action ends or changes the screen
 * it belongs to: it opens the target app, dismisses the dialog, finishes the activity or switches
 * fragments.
 */
package dismiss;

import android.view.View;

import ora.tips.appenable.AppEnableActivity;
import ora.tips.main.ui.activity.SettingsActivity;
import ora.tips.tips.ui.activity.CleanGuideActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;

import qg.SuggestPostNotificationDialog;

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
            case 3:
                ((AppEnableActivity) target).openTargetApp();
                return;
            case 4:
                ((SuggestPostNotificationDialog) target).dismiss();
                return;
            case 5:
                ((SettingsActivity) target).finish();
                return;
            case 6:
                // The close button on the last page of a clean guide.
                ((CleanGuideActivity) target).finish();
                return;
            // Every kind not listed above, including 0 to 2, lands here and expects a
            // TipsMainActivity.
            default: {
                // The tips tab of the main screen.
                TipsMainActivity activity = (TipsMainActivity) target;
                activity.showFragment(activity.tipsFragment);
                return;
            }
        }
    }
}
