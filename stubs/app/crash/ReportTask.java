// Stand-in for Crashlytics' background report work: it logs that it ran; nothing is sent.
package app.crash;

import android.util.Log;

import java.util.concurrent.Callable;

import app.settings.SettingsProvider;

public final class ReportTask implements Callable<Object> {
    public final CrashReporter reporter;
    public final SettingsProvider settings;

    public ReportTask(CrashReporter reporter, SettingsProvider settings) {
        this.reporter = reporter;
        this.settings = settings;
    }

    @Override
    public Object call() {
        Log.d("FirebaseCrashlytics", "Crashlytics report task ran; no reports are sent.");
        return null;
    }
}
