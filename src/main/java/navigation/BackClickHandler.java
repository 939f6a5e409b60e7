/*
 * Click listener that stores a kind and a target. onClick casts the target to DeveloperActivity
 * and finishes it, so the target must be that activity.
 */
package navigation;

import android.view.View;

import ora.tips.main.ui.activity.DeveloperActivity;

/**
 * Back-button clicks; kind says whose. Kind 6: the developer console closes.
 */
public final class BackClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((DeveloperActivity) target).finish();
    }
}
