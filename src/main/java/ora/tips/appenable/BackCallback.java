package ora.tips.appenable;

import androidx.activity.OnBackPressedCallback;

public final class BackCallback extends OnBackPressedCallback {
    public BackCallback(boolean z) {
        super(z);
    }

    // Back presses are swallowed on this screen.
    @Override
    public final void handleOnBackPressed() {
    }
}
