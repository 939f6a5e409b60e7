/*
 * Lifecycle observer that replays or discards a DialogShowDismissHostDelegate's pending dialog
 * shows as the owner resumes or is destroyed. The target must be such a delegate.
 */
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import ui.lifecycle.DialogShowDismissHostDelegate;

/**
 * Lifecycle observer whose work depends on kind.
 */
public final class DelegateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public DelegateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Dialog shows held while the host's state was saved run once it resumes; a
        // destroyed host drops them.
        DialogShowDismissHostDelegate delegate = (DialogShowDismissHostDelegate) target;
        if (event == Lifecycle.Event.ON_RESUME) {
            // Copying before clearing lets a show add to pendingShows while the loop runs without
            // a ConcurrentModificationException; anything added then waits for the next resume.
            ArrayList shows = new ArrayList(delegate.pendingShows);
            delegate.pendingShows.clear();
            for (Object show : shows) {
                ((DialogShowDismissHostDelegate.DelayedShow) show).runnable.run();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            delegate.pendingShows.clear();
        }
    }
}
