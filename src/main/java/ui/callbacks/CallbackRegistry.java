/*
 * Lazily created process-wide registry whose two maps link names and presenters in both
 * directions. CallbackRemover clears both sides when a presenter is released.
 */
package ui.callbacks;

import java.util.HashMap;

import presenter.ActivityPresenter;

public final class CallbackRegistry {
    public static volatile CallbackRegistry instance;
    public final HashMap<String, ActivityPresenter> callbacksByName = new HashMap<>();
    public final HashMap<ActivityPresenter, String> namesByCallback = new HashMap<>();

    /**
     * The volatile field lets other threads see a fully built instance. The second null check
     * under the lock stops two racing threads from each creating one.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }
}
