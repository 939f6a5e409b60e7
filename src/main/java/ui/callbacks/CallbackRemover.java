/*
 * Release callback that unregisters one presenter from a CallbackRegistry by removing it from both
 * maps.
 */
package ui.callbacks;

import presenter.ActivityPresenter;

public final class CallbackRemover implements ActivityPresenter.ReleaseCallback {
    public final ActivityPresenter callback;
    public final CallbackRegistry registry;

    public CallbackRemover(CallbackRegistry callbackRegistry, ActivityPresenter basePresenter) {
        this.registry = callbackRegistry;
        this.callback = basePresenter;
    }

    @Override
    public final void onReleased() {
        // The name comes from the reverse map. For an unregistered presenter it is null, and
        // callbacksByName.remove(null) only affects an entry stored under a null key.
        String name = registry.namesByCallback.remove(this.callback);
        registry.callbacksByName.remove(name);
    }
}
