/*
 * Process-wide preference writer built around a single-thread executor and a SharedPreferences
 * handle that starts null. While prefs is null, each put method asks initPrefs to queue a
 * ScheduledTask with the Firebase app context on that executor. It skips the write if prefs is
 * still null right after. Once prefs is non-null, writes go straight to it with apply.
 */
package app.dranetec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.PerfLogger;
import firebase.FirebaseAppInstance;
import tasks.ScheduledTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigCache {
    public static ConfigCache instance;
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ExecutorService executor;
    /**
     * Volatile, so the unlocked null checks in the put methods see a value written from any
     * thread.
     */
    public volatile SharedPreferences prefs;

    public ConfigCache(ExecutorService executor) {
        this.executor = executor;
    }

    // Returns null when no app instance is available yet
    public static Context getAppContext() {
        // This first getInstance call only probes; its IllegalStateException is the signal that no
        // instance exists.
        try {
            FirebaseAppInstance.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseAppInstance firebaseApp = FirebaseAppInstance.getInstance();
        firebaseApp.ensureValid();
        return firebaseApp.applicationContext;
    }

    @SuppressLint("ThreadPoolCreation")
    public static synchronized ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context context) {
        // A null context or an already-set prefs queues nothing; otherwise every call made while
        // prefs is null queues another task.
        if (prefs != null || context == null) return;
        executor.execute(new ScheduledTask(this, 7, context));
    }

    public final void putBoolean2(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // Stores the raw bits as a long, so 1.0 becomes 4607182418800017408 and readers must
        // convert back with Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putLong2(String key, long value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key instead of storing null.
     */
    public final void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        (value == null ? prefs.edit().remove(key)
                : prefs.edit().putString(key, value)).apply();
    }

}
