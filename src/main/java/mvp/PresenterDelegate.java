/*
 * Drives an ActivityPresenter through a screen's lifecycle. The screen must call onCreate first,
 * then onStart and onStop as it starts and stops, onSaveInstanceState when its state is saved, and
 * onDestroy at the end. The presenter is shared with CallbackRegistry through two maps, one from
 * name to presenter and one back. When a presenter is first named, a CallbackRemover is also added
 * as a release callback.
 */
package mvp;

import android.os.Bundle;

import presenter.ActivityPresenter;
import ui.callbacks.CallbackRegistry;
import ui.callbacks.CallbackRemover;
import ui.callbacks.RegisterCallback;
import view.MvpView;

/**
 * Creates the presenter named by the screen's @RegisterCallback and keeps it across recreation:
 * on save the presenter is entered in CallbackRegistry under a name put into the state, and a
 * recreated screen takes it back by that name. A screen without the annotation has no presenter.
 */
public final class PresenterDelegate<P> {
    public static final String KEY_PRESENTER_NAME = "presenter_name";
    public final Class<?> presenterClass;
    public ActivityPresenter presenter;

    public PresenterDelegate(Class<?> screenClass) {
        RegisterCallback annotation = screenClass.getAnnotation(RegisterCallback.class);
        // Read once per delegate; a null presenterClass turns every lifecycle method into a no-op.
        this.presenterClass = annotation == null ? null : annotation.value();
    }

    public final P getPresenter() {
        return (P) presenter;
    }

    /**
     * Takes the kept presenter back when the state names one, else creates a new one, and
     * attaches the view.
     */
    public final void onCreate(Bundle savedInstanceState, MvpView view) {
        if (presenterClass == null) {
            return;
        }
        if (presenter == null && savedInstanceState != null) {
            String name = savedInstanceState.getString(KEY_PRESENTER_NAME);
            if (name != null) {
                // If the name is no longer registered, presenter stays null and a new one is
                // created below.
                presenter = CallbackRegistry.getInstance().callbacksByName.get(name);
            }
        }
        if (presenter == null) {
            try {
                // The presenter class needs a no-argument constructor; any reflective failure
                // becomes an unchecked RuntimeException.
                presenter = (ActivityPresenter) presenterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException exception) {
                throw new RuntimeException("Cannot create presenter " + presenterClass.getName(), exception);
            }
        }
        presenter.takeView(view);
    }

    public final void onStart() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public final void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (presenter == null) {
            return;
        }
        CallbackRegistry registry = CallbackRegistry.getInstance();
        // A presenter that is already registered keeps its old name, so repeated saves add no new
        // entries or removers.
        String name = registry.namesByCallback.get(presenter);
        if (name == null) {
            // The name joins the class name, nanoTime and a random int, for example
            // "p.MyPresenter/123456789/42", which makes a clash between two presenters unlikely.
            name = presenter.getClass().getName() + "/" + System.nanoTime() + "/" + (int) (Math.random() * Integer.MAX_VALUE);
            registry.callbacksByName.put(name, presenter);
            registry.namesByCallback.put(presenter, name);
            presenter.addReleaseCallback(new CallbackRemover(registry, presenter));
        }
        outState.putString(KEY_PRESENTER_NAME, name);
    }

    /**
     * The view is always dropped; the presenter is released only when the screen ends for good.
     */
    public final void onDestroy(boolean finalDestroy) {
        if (presenter == null) {
            return;
        }
        presenter.dropView();
        // On a destroy that is not final, the presenter stays in this delegate and, once saved, in
        // the registry, where the recreated screen finds it by name.
        if (finalDestroy) {
            presenter.release();
            presenter = null;
        }
    }
}
