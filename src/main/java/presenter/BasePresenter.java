/*
 * takeView stores the view and then calls attachView; dropView only clears it. release runs each
 * registered callback once and then forgets them all.
 */
package presenter;

import java.util.ArrayList;

import view.MvpView;

/**
 * Holds the attached view in view (null while none is attached). Subclasses get the view in
 * attachView, and the screen's start and stop in onStart and onStop.
 */
public abstract class BasePresenter<V extends MvpView> implements ActivityPresenter {
    public V view;
    public final ArrayList<ReleaseCallback> releaseCallbacks = new ArrayList<>();

    @Override
    public final void takeView(MvpView view) {
        // The cast to V is unchecked, so a view of the wrong type fails only later, when a
        // subclass uses it as V.
        this.view = (V) view;
        attachView(view);
    }

    @Override
    public final void dropView() {
        this.view = null;
    }

    public void attachView(MvpView view) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void release() {
        // The loop runs over a copy, so a callback that adds or removes callbacks during release
        // does not break it. The list is then cleared, so a second release notifies nobody.
        for (ReleaseCallback callback : new ArrayList<>(releaseCallbacks)) {
            callback.onReleased();
        }
        releaseCallbacks.clear();
    }

    @Override
    public final void addReleaseCallback(ReleaseCallback callback) {
        releaseCallbacks.add(callback);
    }
}
