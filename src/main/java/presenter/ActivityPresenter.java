/*
 * Lifecycle contract that a PresenterDelegate calls on a presenter; addReleaseCallback lets other
 * objects be told when release ends it.
 */
package presenter;

import view.MvpView;

/**
 * A presenter as its screen's delegate drives it: a view is taken and dropped, start and stop
 * follow the screen, and release ends it for good.
 */
public interface ActivityPresenter {

    void takeView(MvpView view);

    void dropView();

    void onStart();

    void onStop();

    void release();

    void addReleaseCallback(ReleaseCallback callback);

    /**
     * Told once, when the presenter is released.
     */
    interface ReleaseCallback {
        void onReleased();
    }
}
