/*
 * Application base class that applies a locale override while its base context is attached and
 * reapplies the locale on configuration changes. At creation it publishes itself through AppHolder
 * and gives secondary processes their own WebView data directory suffix. It then registers an
 * activity lifecycle tracker and forces the non-night theme mode. A failure while setting up
 * WebView goes to CrashReporter instead of stopping startup.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;

import localization.LocaleHelper;

public class BaseApplication extends Application {

    public final ActivityLifecycleTracker.ActivityLifecycleListener lifecycleListener =
            new ActivityLifecycleTracker.ActivityLifecycleListener() {
            };

    /**
     * Subclasses return a locale to force; the default null skips the override bookkeeping in
     * attachBaseContext.
     */
    public Locale getOverrideLocale(Context context) {
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        Locale locale = getOverrideLocale(base);
        if (locale != null) {
            // Captures the pre-override default only once, so a later override never records an
            // earlier override as the default.
            if (LocaleHelper.defaultLocale == null) {
                LocaleHelper.defaultLocale = Locale.getDefault();
            }
            LocaleHelper.overrideLocale = locale;
        }
        // The context is wrapped whether or not an override was set.
        base = LocaleHelper.wrapContext(base);
        super.attachBaseContext(base);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from later startup steps can use AppHolder.application.
        AppHolder.application = this;
        new Handler();

        LocaleHelper.applyLocale(this);
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                String processAppName = getProcessName(this);
                String packageName = getPackageName();
                // Secondary processes need their own WebView data directory
                if (processAppName != null && !packageName.equals(processAppName)) {
                    WebView.setDataDirectorySuffix(processAppName);
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable keeps a WebView failure, such as the suffix being set after
            // WebView was already used in this process, from aborting onCreate.
            CrashReporter.getInstance().recordException(ex);
        }

        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        tracker.listener = lifecycleListener;
        registerActivityLifecycleCallbacks(tracker);
        // Switch the mode to 1 and reapply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * On API 28 and later asks Application.getProcessName; below that, scans the running processes
     * for the one whose pid matches this process, returning null when the service, the list or a
     * match is missing.
     */
    private String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null && processInfoList.size() > 0) {
                    int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            }
        }
        return null;
    }

}
