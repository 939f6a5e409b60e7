package ora.tips.appenable;

import androidx.activity.OnBackPressedCallback;

public final class GuideBackCallback extends OnBackPressedCallback {
    public GuideBackCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are swallowed while the guide is shown.
    @Override
    public final void handleOnBackPressed() {
    }
}
