/*
 * Forwards each lifecycle step to a PresenterDelegate built for the concrete screen class. The
 * delegate is called after super on the way up (create, start, save) and before super on the way
 * down (stop, destroy).
 */
package base;

import android.os.Bundle;

import mvp.PresenterDelegate;
import ui.lifecycle.ThinkActivity;
import view.MvpView;

/**
 * Screen base. The presenter named by @RegisterCallback is created (or taken back after
 * recreation) and given this screen as its view before the subclass's onCreate body runs. A
 * screen that only hosts a dialog shows it from showDialog(), called on a fresh create.
 */
public abstract class BaseActivity<P> extends ThinkActivity implements MvpView {
    /**
     * getClass() returns the runtime subclass, not BaseActivity.
     */
    public final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(getClass());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState, this);
        // A recreated host gets its dialog back from the fragment manager.
        if (savedInstanceState == null) {
            // This runs after the delegate's onCreate, so the presenter is already attached when
            // showDialog runs.
            showDialog();
        }
    }

    /**
     * Shows the dialog of a dialog-host screen; other screens show none.
     */
    public void showDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterDelegate.onStart();
    }

    @Override
    public void onStop() {
        presenterDelegate.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The argument is true only when the activity is not being destroyed for a configuration
        // change.
        presenterDelegate.onDestroy(!isChangingConfigurations());
        super.onDestroy();
    }
}
