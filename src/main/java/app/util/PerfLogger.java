/*
 * Lazily creates a shared logger that writes under one tag only while enabled is true. Because
 * enabled starts false, every logging method does nothing until it is set. Constructing the logger
 * also creates the shared AppUtils instance if none exists.
 */
package app.util;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    public final AppUtils logger;
    public boolean enabled = false;

    public PerfLogger() {
        AppUtils utils;
        // AppUtils.instance is checked and set under the AppUtils class lock, so concurrent
        // constructors share one instance.
        synchronized (AppUtils.class) {
            if (AppUtils.instance == null) {
                AppUtils.instance = new AppUtils();
            }
            utils = AppUtils.instance;
        }
        this.logger = utils;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized(PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }

        return instance;
    }

    public final void infoFormat(String format, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps number formatting the same whatever the device locale, and
            // formatting happens only when enabled.
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }

    }

    public final void warnFormat(String format, Object... args) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }

    }

    public final void debugFormat(String format, Object... args) {
        if (this.enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }

    }

    public final void errorFormat(String format, Object... args) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }

    }

    public final void warn(String msg) {
        if (this.enabled) {
            Log.w("FirebasePerformance", msg);
        }

    }

    public final void debug(String msg) {
        if (this.enabled) {
            Log.d("FirebasePerformance", msg);
        }

    }
}
