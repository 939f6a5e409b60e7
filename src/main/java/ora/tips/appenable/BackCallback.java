package ora.tips.appenable;

import androidx.activity.OnBackPressedCallback;

public final class BackCallback extends OnBackPressedCallback {
    public BackCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are swallowed on this screen.
    @Override
    public final void handleOnBackPressed() {
    }
}
