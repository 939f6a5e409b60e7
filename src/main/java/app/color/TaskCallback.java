/*
 * Bundles several unrelated callbacks in one object holding a kind and a target. Each method casts
 * target to the type it expects, so only the methods matching that target can be called. kind
 * chooses the branch in b and then, and the remaining methods ignore it.
 */
package app.color;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.welvelix.common.ui.view.TitleBar;

import app.inject.DeferredProvider;

import di.Provider;

import java.io.File;

import ora.tips.main.ui.activity.SettingsActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;

import sa.h0_2;

public final class TaskCallback implements DoubleFunction, m7.b_2.a_2, l7.p_2.a_2, DeferredProvider.Handler, Continuation, OnFailureListener,
        TitleBar.ButtonClickListener {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick() {
        // The TipsMainActivity held as target serves as the context that starts SettingsActivity.
        Context context = (TipsMainActivity) this.target;
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public final Object apply(Object input) {
        l7.p_2 store = (l7.p_2) this.target;
        Cursor cursor = (Cursor) input;
        // Every row passes its column 0 count and column 1 source to store.g with
        // MAX_RETRIES_REACHED. The cursor is read to its end and null is returned.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.g(count, h7.c_2.a_2.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public final void b(Provider provider) {
        switch (kind) {
            case 4:
                {
                    pa.b_2 holder = (pa.b_2) target;
                    // Level 3 is Log.DEBUG, so the message appears only when debug logging is
                    // enabled for that tag. Here it is written before the component is fetched and
                    // stored in holder.b.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                    }
                    pa.a_2 component = (pa.a_2) provider.get();
                    holder.b.set(component);
                    return;
                }
            default:
                {
                    pa.c_2 subscriber = (pa.c_2) target;
                    ((jc.a_2) provider.get()).a(subscriber);
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object d() {
        return ((l7.d_2) this.target).b();
    }

    /**
     * Same inverse as ViewCallback.invoke, but the offsets are also removed: f on the power branch and
     * g on the linear branch.
     */
    @Override
    public final double invoke(double x) {
        TransferParameters params = (TransferParameters) this.target;
        double scale = params.b;
        double threshold = params.e;
        double slope = params.d;
        // The branch test x >= e·d compares in output space, because the forward linear piece in
        // MultiTypeCallback reaches d·e at x = e. With a = 2, b = 1, c = 0, d = 0.5, e = 0.5, f =
        // g = 0, x = 0.36 gives 0.6 and x = 0.1 gives 0.2, undoing that forward curve.
        return x >= threshold * slope
                ? (Math.pow(x - params.f, 1.0 / params.a) - params.c) / scale
                : (x - params.g) / slope;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 6:
                {
                    boolean enqueued;
                    // The result is true whenever the task succeeded, even if the report file
                    // could not be deleted. A failed task logs its exception and yields false.
                    if (task.isSuccessful()) {
                        h0_2 report = (h0_2) task.getResult();
                        pa.e_2 logger = pa.e_2.a;
                        logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                        File file = report.b();
                        if (file.delete()) {
                            logger.b("Deleted report file: " + file.getPath());
                        } else {
                            logger.d("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                        enqueued = false;
                    }
                    return enqueued;
                }
            default:
                {
                    // Forwards the task's outcome to the completion source
                    TaskCompletionSource source = (TaskCompletionSource) target;
                    // A task that is neither successful nor carries an exception leaves source
                    // unset, so anything waiting on its task gets no outcome from this call.
                    if (task.isSuccessful()) {
                        source.setResult(task.getResult());
                    } else if (task.getException() != null) {
                        Exception exception = task.getException();
                        source.setException(exception);
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, exception);
    }
}
