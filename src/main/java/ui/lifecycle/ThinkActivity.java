/*
 * Base AppCompat activity that adds locale wrapping, tracking of live instances, a permission
 * launcher, dismissal of dialogs by tag and retention of async tasks across configuration changes.
 * On retain it prunes tasks that are not running and passes the map out inside a RetainedState.
 * onRestoreInstanceState takes that map back and prunes it again. onResume either recreates the
 * activity when recreatePending is set or reposts each pending dialog show through a new Handler.
 */
package ui.lifecycle;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Consumer;

import app.color.MultiTypeCallback;
import app.core.BaseAsyncTask;
import app.core.Logger;

import localization.LocaleHelper;

import dispatch.DispatchRunnable;

import strings.StringHelper;

public abstract class ThinkActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("ThinkActivity");
    /**
     * Built in the constructor with this activity as both lifecycle owner and host, so its
     * observer follows this activity's own lifecycle.
     */
    public final DialogShowDismissHostDelegate dialogDelegate;
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Shows replayed on every resume. This list is separate from the delegate's pendingShows,
     * which is the list dismissDialogFragmentSafely prunes.
     */
    public final ArrayList pendingShows;
    /**
     * When true, the next onResume calls recreate() instead of posting pending shows.
     */
    public boolean recreatePending;
    public Consumer<Boolean> resultCallback;
    /**
     * Tasks keyed by name. The field may be replaced by the map restored in
     * onRestoreInstanceState, and a null value makes retention and pruning return early.
     */
    public HashMap<String, BaseAsyncTask<?, ?, ?>> retainedTasks;
    /**
     * Set in onPause, and cleared in onResume only after super.onResume() returns.
     */
    public boolean paused = false;

    public static final class PendingShow extends DialogShowDismissHostDelegate.DelayedShow {
    }

    /**
     * Carries the task map through the non-configuration instance. It holds the same map
     * reference, not a copy.
     */
    public static final class RetainedState {
        public HashMap<String, BaseAsyncTask<?, ?, ?>> tasks;
    }

    public ThinkActivity() {
        this.pendingShows = new ArrayList();
        this.retainedTasks = new HashMap<>();
        this.recreatePending = false;
        this.dialogDelegate = new DialogShowDismissHostDelegate(getSupportFragmentManager(), this, this);
        // The registry gives each registration its own request key.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiTypeCallback(9, this));
    }

    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        if (this.retainedTasks == null) {
            return null;
        }
        // Pruning first means only RUNNING tasks, plus any entries whose value is null, survive
        // the configuration change.
        removeIdleTasks();
        RetainedState retainedState = new RetainedState();
        retainedState.tasks = this.retainedTasks;
        return retainedState;
    }

    /**
     * Looks up the dialog fragment with this tag and dismisses it if present. It then removes
     * every delayed show with the same tag from the delegate's queue. A null tag dismisses any
     * fragment found but skips the queue scan. Before acting it logs the tag, whether state is
     * saved, whether the dialog exists and the owner and activity class names.
     */
    public final void dismissDialogFragmentSafely(String str) {
        DialogShowDismissHostDelegate dialogShowDismissHostDelegate = this.dialogDelegate;
        FragmentManager fragmentManager = dialogShowDismissHostDelegate.fragmentManager;
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(str);
        StringBuilder builder = StringHelper.startBuilder("--> dismissDialogFragmentSafely, tag:", str, ", StateSaved: ").append(fragmentManager.isStateSaved())
                .append(", dialog exist:").append(dialogFragment != null).append(", Owner:");
        LifecycleOwner lifecycleOwner = dialogShowDismissHostDelegate.lifecycleOwner;
        StringBuilder ownerBuilder = builder.append(lifecycleOwner.getClass().getSimpleName()).append(", activity:");
        FragmentActivity hostActivity = dialogShowDismissHostDelegate.hostActivity;
        String message = ownerBuilder.append(hostActivity.getClass().getSimpleName()).toString();
        Logger log = DialogShowDismissHostDelegate.LOG;
        log.debug(message);
        if (dialogFragment != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws after state has been saved.
            dialogFragment.dismissAllowingStateLoss();
        }
        if (str != null) {
            Iterator it = dialogShowDismissHostDelegate.pendingShows.iterator();
            while (it.hasNext()) {
                if (str.equals(((DialogShowDismissHostDelegate.DelayedShow) it.next()).tag)) {
                    log.debug(StringHelper.startBuilder("--> dialog show delay runnable removed, tag: ", str, ", Owner:")
                            .append(lifecycleOwner.getClass().getSimpleName()).append(", activity:")
                            .append(hostActivity.getClass().getSimpleName()).toString());
                    // Removal goes through the iterator so the scan does not throw
                    // ConcurrentModificationException. Every matching entry is removed, not only
                    // the first.
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes each entry whose task is non-null and not RUNNING. Keys are collected first and
     * removed afterwards, because removing from the map while iterating its keySet would throw
     * ConcurrentModificationException. For example, {a: RUNNING, b: FINISHED, c: PENDING} leaves
     * only a, and an entry holding null stays.
     */
    public final void removeIdleTasks() {
        if (this.retainedTasks == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : this.retainedTasks.keySet()) {
            BaseAsyncTask baseAsyncTask = (BaseAsyncTask) this.retainedTasks.get(str);
            if (baseAsyncTask != null && baseAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                arrayList.add(str);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.retainedTasks.remove((String) it.next());
        }
    }

    // Takes the base context's configuration but keeps the requested ui mode and orientation.
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            int orientation = configuration.orientation;
            // setTo overwrites every field, so uiMode and orientation are saved beforehand and
            // written back afterwards.
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
            configuration.orientation = orientation;
        }
        // A null configuration is passed to super unchanged.
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The incoming context is replaced by LocaleHelper's wrapper before the framework attaches
        // it.
        super.attachBaseContext(LocaleHelper.wrapContext(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Added after super.onCreate and removed in onDestroy before super.onDestroy, so the set
        // holds this activity between those points.
        ActivityTracker.getInstance().activities.add(this);
        LocaleHelper.applyLocale(this);
    }

    @Override
    public void onDestroy() {
        ActivityTracker.getInstance().activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.paused = true;
        super.onPause();
    }

    // Picks up the tasks retained across a configuration change.
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        RetainedState retainedState = (RetainedState) getLastCustomNonConfigurationInstance();
        if (retainedState != null) {
            HashMap<String, BaseAsyncTask<?, ?, ?>> hashMap = retainedState.tasks;
            this.retainedTasks = hashMap;
            // Tasks can finish between onRetainCustomNonConfigurationInstance() and this point, so idle ones are pruned again.
            removeIdleTasks();
            Iterator it = hashMap.keySet().iterator();
            while (it.hasNext()) {
                BaseAsyncTask baseAsyncTask = (BaseAsyncTask) this.retainedTasks.get((String) it.next());
                if (baseAsyncTask != null) {
                    new WeakReference<>(this);
                }
            }
        }
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.recreatePending) {
            // Returns immediately after recreate(), so no pending shows are posted for this
            // instance.
            recreate();
            return;
        }
        ArrayList arrayList = this.pendingShows;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each show is posted to a Handler on the current looper, so it runs after
                // onResume returns rather than inline. The list is not cleared here.
                new Handler().post(new DispatchRunnable(this, 3, (PendingShow) it.next()));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void setRequestedOrientation(int orientation) {
        // On Android 8.0 and 8.1, setting the orientation can throw IllegalStateException for a
        // non-opaque activity. There the exception is logged and the request dropped, while other
        // versions call through directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                super.setRequestedOrientation(orientation);
                return;
            } catch (IllegalStateException exception) {
                LOG.warn("Can not set orientation for non opaque activity in Android 8", exception);
                return;
            }
        }
        super.setRequestedOrientation(orientation);
    }
}
