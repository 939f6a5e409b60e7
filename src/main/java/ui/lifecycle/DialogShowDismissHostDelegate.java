/*
 * Bundles the fragment manager, lifecycle owner and host activity used to show and dismiss
 * dialogs, along with a list of delayed shows keyed by tag. The constructor attaches a
 * DelegateObserver to the owner's lifecycle. ThinkActivity reads these fields directly and drops
 * delayed shows whose tag matches.
 */
package ui.lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import app.core.Logger;

import observers.DelegateObserver;

public final class DialogShowDismissHostDelegate {
    public static final Logger LOG = new Logger("DialogShowDismissHostDelegate");
    public final FragmentManager fragmentManager;
    public final FragmentActivity hostActivity;
    public final LifecycleOwner lifecycleOwner;
    public final ArrayList pendingShows = new ArrayList();

    public DialogShowDismissHostDelegate(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, FragmentActivity hostActivity) {
        this.fragmentManager = fragmentManager;
        this.lifecycleOwner = lifecycleOwner;
        this.hostActivity = hostActivity;
        lifecycleOwner.getLifecycle().addObserver(new DelegateObserver(1, this));
    }

    /**
     * Does nothing once the host is destroyed. An IllegalStateException from flushing pending
     * transactions is logged, not thrown.
     */
    public final void dismissSafely() {
        if (hostActivity.isDestroyed()) {
            return;
        }
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException exception) {
            LOG.error((String) null, exception);
        }
    }

    public static class DelayedShow {
        public Runnable runnable;
        public String tag;
    }
}
