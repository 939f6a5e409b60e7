/*
 * Holds only the kind passed at construction; as a CrashReporter.CrashListener it can be installed
 * on CrashReporter.
 */
package na;

import app.core.CrashReporter;

/**
 * Merged callback class; the kind picks the behaviour. Kind 9 is the crash listener that
 * MainApplication installs: with it set, CrashReporter records each throwable with Crashlytics.
 */
public final class IndexedCallback implements CrashReporter.CrashListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
