/*
 * Ties a fragment's lifecycle to a PresenterDelegate, which owns the presenter for this fragment's
 * class. Create, start and save forward after the framework's own work, while stop and destroy
 * forward before it. On destroy the delegate gets true unless the host activity is changing
 * configurations.
 */
package fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mvp.PresenterDelegate;
import view.MvpView;

/**
 * Fragment base with the same presenter handling as base.BaseActivity: the presenter is created
 * (or taken back) and given this fragment as its view in onCreate.
 */
public abstract class MvpFragment<P> extends Fragment implements MvpView {
    /**
     * Built from getClass(), so the delegate sees the concrete subclass rather than MvpFragment.
     */
    public final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(getClass());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterDelegate.onStart();
    }

    @Override
    public void onStop() {
        // The delegate hears of the stop before the fragment itself stops, the reverse of the
        // start order.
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
        // Kept while the host is only being recreated.
        boolean changingConfigurations = getActivity() != null && getActivity().isChangingConfigurations();
        // A fragment with no activity counts as not changing configurations, so true is passed.
        presenterDelegate.onDestroy(!changingConfigurations);
        super.onDestroy();
    }
}
