/*
 * Callable that, when enabled, schedules a crash-report job on the crash reporter's executor. It
 * wraps a ReportTask, built from the reporter and settings, in a TaskRunnable together with a
 * fresh TaskCompletionSource. call() returns as soon as the job is handed over.
 */
package app.analytics;

import app.concurrent.TaskRunnable;
import app.crash.CrashReporter;
import app.crash.ReportTask;
import app.settings.SettingsProvider;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ConditionalTask implements Callable {
    public final boolean enabled;
    public final CrashReporter taskSource;
    public final SettingsProvider settings;

    public ConditionalTask(boolean z, CrashReporter crashReporter, SettingsProvider settingsProvider) {
        this.enabled = z;
        this.taskSource = crashReporter;
        this.settings = settingsProvider;
    }

    @Override
    public final Object call() {
        // When disabled, nothing is scheduled; call() returns null in both cases.
        if (this.enabled) {
            CrashReporter crashReporter = this.taskSource;
            ReportTask reportTask = new ReportTask(crashReporter, this.settings);
            TaskCompletionSource taskCompletion = new TaskCompletionSource<>();
            Executor executor = crashReporter.executor;
            // execute only hands the job to the reporter's executor, so call() does not wait for
            // the report to run.
            executor.execute(new TaskRunnable(reportTask, executor, taskCompletion, 1));
        }
        return null;
    }
}
