/*
 * Sets up the app process: before onCreate, attachBaseContext installs multidex and registers
 * per-class logger tags. onCreate then wires Firebase crash reporting and logging, and works out
 * the current process name, caching it in LayoutDirectionUtils.processName. Only when that name
 * equals the package name does it go on to the main-process work. That work records the install
 * time and version code in the private "main" preferences, gives the PermissionCenter singleton
 * app info and a ROM-specific helper, and registers analytics handlers with the AnalyticsTracker
 * singleton. Static state it shares includes PermissionCenter.instance,
 * PermissionConfig.romHelper, the cached process name and the static log field.
 */
package ora.tips.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import ad.PermissionCenter;
import ad.PermissionConfig;
import ad.RomPermissionHelper;

import be.ContextHelper;
import be.DeviceHelper;
import be.LayoutDirectionUtils;
import be.SystemHelper;

import cd.PermissionProcessor;

import ce.CustomRomUtils;
import ce.OppoUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dd.CustomRomPermissionHelper;
import dd.DefaultPermissionHelper;
import dd.HuaweiPermissionHelper;
import dd.MiuiPermissionHelper;
import dd.OnePlusPermissionHelper;
import dd.OppoPermissionHelper;
import dd.VivoPermissionHelper;

import fa.AppInfoSource;
import firebase.FirebaseAppInstance;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import config.AppConfig;
import gg.DebugHelper;

import hg.DeviceInfoHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.history.HistoryStore;

import k.IndexedRunnable;

import kd.AnalyticsTracker;

import ld.AppTrackHandler;
import ld.DefaultTrackHandler;
import ld.TrackHandler;

import na.IndexedCallback;

import androidx.multidex.MultiDex;

import tip.skill.tech.ora.R;

import util.AppHelper;

import app.core.BaseApplication;
import app.core.CrashReporter;
import app.core.Logger;
import app.core.LoggerInitializer;

import w9.LocaleUtil;

public class MainApplication extends BaseApplication {
    /**
     * Static logger for this class, assigned in onCreate after the global logging setup, so it is
     * null until onCreate has run.
     */
    public static Logger log;
    /**
     * Analytics handler built with the debug flag; assigned only in the main process, so it stays
     * null in other processes.
     */
    public AppTrackHandler tracker;
    @Override
    public final Locale getOverrideLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", MODE_PRIVATE);
        return LocaleUtil.toLocale(preferences != null ? preferences.getString("language", null) : null);
    }

    /**
     * Supplies the app name, icon and background color to the permission config. It stores the
     * application context instead of the given one, so the provider is not bound to the lifetime
     * of an Activity that may be passed in.
     */
    public static final class AppInfoProvider extends AppInfoSource {
        public final Context appContext;

        public AppInfoProvider(Context appContext) {
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public final String getAppName() {
            return appContext.getString(R.string.app_name);
        }

        @Override
        public final Drawable getAppIcon() {
            return AppCompatResources.getDrawable(appContext, R.drawable.img_vector_fc_main_screen);
        }

        @Override
        public final int getBackgroundColor() {
            return ContextCompat.getColor(appContext, R.color.permission_slides_background);
        }
    }
    @Override
    public final void attachBaseContext(Context base) {
        // The superclass call comes first so the base context is attached before MultiDex.install
        // uses this application.
        super.attachBaseContext(base);
        // Installs the secondary dex files unless the VM loads them itself
        MultiDex.install(this);
        // Registers a fixed tag string for each helper class with Logger; since this runs in
        // attachBaseContext, it comes before everything in onCreate.
        Logger.registerTag(HistoryStore.class, "340A0E163C0F3E0E1C1B0B2D1E320600");
        Logger.registerTag(AppHelper.class, "370E1C17280804033A1B0D3314");
        Logger.registerTag(DeviceInfoHelper.class, "261F1F312B0E1A14");
        Logger.registerTag(DebugHelper.class, "210A0E102A1513143D00112B0204");
        Logger.registerTag(CrashReporter.class, "3307060A342404061C070826131F041C");
        Logger.registerTag(ContextHelper.class, "341B1D0D31002313060317");
        Logger.registerTag(SystemHelper.class, "210603010A131F0B1C");
        Logger.registerTag(DeviceHelper.class, "37060103");
        Logger.registerTag(LoggerInitializer.class, "33071D013E0326080003303E141D142A17013C1202081D");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Firebase is initialized before FirebaseCrashlytics.getInstance is used on the next line.
        FirebaseAppInstance.initialize(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        CrashReporter crashReporter = CrashReporter.getInstance();
        // The reporter's listener is set only once; if it is already set, the first listener is
        // kept and an error is logged instead.
        IndexedCallback crashHandler = new IndexedCallback(9);
        if (crashReporter.listener == null) {
            crashReporter.listener = crashHandler;
        } else {
            CrashReporter.logger.error("Avoid to call init() method multi times", null);
        }
        // Global Logger settings; enabled ends up true, so the XLog block below is always entered.
        Logger.tag = "OraTips";
        Logger.enabled = false;
        Logger.debugEnabled = false;
        Logger.level = 0;
        Logger.enabled = true;
        if (Logger.enabled) {
            LogConfiguration.Builder builder = new LogConfiguration.Builder();
            // Integer.MIN_VALUE lets XLog accept every level; the level applied afterwards through
            // Logger.setLevel is 1 when AppConfig reports debug and 4 otherwise.
            builder.logLevel(Integer.MIN_VALUE);
            builder.tag("OraTips");
            LogConfiguration configuration = builder.build();
            Printer[] printers = {new AndroidPrinter()};
            XLog.init(configuration, printers);
        }
        Logger.setLevel(AppConfig.isDebugEnabled(getApplicationContext()) ? 1 : 4);
        // Created only after the logging setup above, so its debug calls later in onCreate use
        // that configuration.
        log = new Logger("MainApplication");
        String packageName = getApplicationContext().getPackageName();
        Context applicationContext = getApplicationContext();
        // The process name is cached statically and resolved only while the cache is null;
        // whatever the lookup yields, including null, is stored back afterwards.
        String currentProcessName = LayoutDirectionUtils.processName;
        if (currentProcessName == null) {
            BufferedReader reader = null;
            try {
                // Reads /proc/<pid>/cmdline one byte at a time; ISO-8859-1 maps each byte to
                // exactly one char. The loop stops at the first zero byte or at end of stream
                // (-1), so "com.example.app:svc\0" yields "com.example.app:svc".
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                        StandardCharsets.ISO_8859_1));
                // The command line is terminated by a zero byte
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = reader.read();
                    if (read <= 0) {
                        break;
                    }
                    builder.append((char) read);
                }
                currentProcessName = builder.toString();
            } catch (IOException e) {
                LayoutDirectionUtils.logger.error(null, e);
                currentProcessName = null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // The fallback scans running app processes for this pid; if the service or the list is
            // null, or no entry matches, the name stays null or empty.
            if (TextUtils.isEmpty(currentProcessName)) {
                LayoutDirectionUtils.logger.warn(
                        "Fail to get process name by /proc/{pid}/cmdline, fallback to list all process mode!", null);
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            if (info.pid == myPid) {
                                currentProcessName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
            LayoutDirectionUtils.processName = currentProcessName;
        }
        // The main-process work runs only when the process name equals the package name; a process
        // such as "pkg:remote", or a null name, skips it.
        if (packageName.equals(currentProcessName)) {
            SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
            // A missing preferences object or a version_code that is not positive counts as a
            // fresh install. Both values are written with apply, which saves asynchronously; once
            // a positive version code is stored, this block is skipped on later launches.
            if (preferences == null || preferences.getInt("version_code", 0) <= 0) {
                log.debug("Fresh install");
                int currentVersionCode = DeviceInfoHelper.getVersionCode(getApplicationContext());
                long currentTime = System.currentTimeMillis();
                SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
                if (edit != null) {
                    edit.putLong("install_time", currentTime);
                    edit.apply();
                }
                prefs = getSharedPreferences("main", MODE_PRIVATE);
                edit = prefs == null ? null : prefs.edit();
                if (edit != null) {
                    edit.putInt("version_code", currentVersionCode);
                    edit.apply();
                }
            }
            // Double-checked lazy creation of the PermissionCenter singleton; the outer check
            // avoids taking the class lock once the instance exists.
            if (PermissionCenter.instance == null) {
                synchronized (PermissionCenter.class) {
                    if (PermissionCenter.instance == null) {
                        PermissionCenter.instance = new PermissionCenter();
                    }
                }
            }
            PermissionCenter permissionInstance = PermissionCenter.instance;
            AppInfoProvider appInstanceProvider = new AppInfoProvider(this);
            PermissionConfig permissionConfig = permissionInstance.config;
            // appInfoSource is assigned once; a repeat call keeps the earlier provider and records
            // an IllegalStateException with the crash reporter.
            if (permissionConfig.appInfoSource != null) {
                CrashReporter.getInstance().recordException(new IllegalStateException("Avoid call init multiple times!"));
            } else {
                permissionConfig.appInfoSource = appInstanceProvider;
            }
            ArrayList<Integer> requestedPermissions = new ArrayList<>();
            // The ROM helper is static and chosen once per process. Checks run in this order:
            // custom ROM, OnePlus, MIUI, ColorOS, vivo, then EMUI or Huawei, otherwise the
            // default. The first match wins.
            RomPermissionHelper romHelper = PermissionConfig.romHelper;
            if (romHelper == null) {
                // Picks the permission helper matching the device ROM
                if (CustomRomUtils.isCustomRom()) {
                    romHelper = new CustomRomPermissionHelper();
                } else if (LayoutDirectionUtils.getSystemProperty("ro.build.display.id").toLowerCase().contains("oneplus")) {
                    romHelper = new OnePlusPermissionHelper();
                } else if (!TextUtils.isEmpty(LayoutDirectionUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                    romHelper = new MiuiPermissionHelper();
                } else if (!TextUtils.isEmpty(LayoutDirectionUtils.getSystemProperty("ro.build.version.opporom"))) {
                    romHelper = new OppoPermissionHelper();
                    // Parses the ColorOS version; the comparison results are not used
                    versionCheck:
                    {
                        try {
                            // For "V3.0.1", lowercasing and removing "v" gives the parts 3, 0 and
                            // 1. A first part other than 3, or a second part other than 0, leaves
                            // the block early. A non-numeric part throws NumberFormatException,
                            // which is caught and logged below.
                            String[] versionParts = LayoutDirectionUtils.getSystemProperty("ro.build.version.opporom")
                                    .toLowerCase().replace("v", "").split("\\.");
                            int length = versionParts.length;
                            for (int i = 0; i < length; i++) {
                                Integer part = Integer.valueOf(versionParts[i]);
                                if (i == 0) {
                                    if (part.intValue() != 3) {
                                        part.compareTo(3);
                                        break versionCheck;
                                    }
                                } else if (i == 1) {
                                    if (part.intValue() != 0) {
                                        part.compareTo(0);
                                        break versionCheck;
                                    }
                                }
                            }
                            if (length > 2) {
                                Integer.valueOf(versionParts[2]).compareTo(Integer.valueOf(0));
                            }
                        } catch (Exception e) {
                            OppoUtils.logger.error(null, e);
                        }
                    }
                } else {
                    String manufacturer;
                    // vivo matches when the model contains "vivo" (case-sensitive) or the
                    // manufacturer equals "vivo" ignoring case. The manufacturer is assigned
                    // inside the condition only when the model check fails, and that is the only
                    // branch that reads it next.
                    if (!Build.MODEL.contains("vivo")
                            && !(manufacturer = Build.MANUFACTURER).equalsIgnoreCase("vivo")) {
                        // Huawei is chosen when the EMUI property is non-empty or the manufacturer
                        // is "huawei" in any case.
                        if (TextUtils.isEmpty(LayoutDirectionUtils.getSystemProperty("ro.build.version.emui"))
                                && !manufacturer.equalsIgnoreCase("huawei")) {
                            romHelper = new DefaultPermissionHelper();
                        } else {
                            romHelper = new HuaweiPermissionHelper();
                            // Parses the EMUI version; the result is not used
                            String emuiVersion = LayoutDirectionUtils.getSystemProperty("ro.build.version.emui");
                            if (emuiVersion != null) {
                                try {
                                    // For "EmotionUI_10.0.0", the text after the underscore is
                                    // "10.0.0"; the dot at index 2 gives "10", parsed as 10.0. An
                                    // underscore in the last position or a leading dot skips
                                    // parsing, and a non-numeric part throws and is logged.
                                    int underscoreIndex = emuiVersion.indexOf('_');
                                    if (underscoreIndex >= 0 && underscoreIndex <= emuiVersion.length() - 2) {
                                        String versionPart = emuiVersion.substring(underscoreIndex + 1);
                                        int dotIndex = versionPart.indexOf('.');
                                        if (dotIndex != 0) {
                                            Float.valueOf(dotIndex > 0 ? versionPart.substring(0, dotIndex) : versionPart)
                                                    .floatValue();
                                        }
                                    }
                                } catch (Exception e) {
                                    HuaweiPermissionHelper.logger.error(null, e);
                                }
                            }
                        }
                    } else {
                        romHelper = new VivoPermissionHelper();
                    }
                }
                // Storing the helper statically means later initializations in this process reuse
                // it instead of probing again.
                PermissionConfig.romHelper = romHelper;
            }
            ArrayList<Integer> availablePermissions = new ArrayList<>();
            Set<?> supportedPermissions = romHelper.getSupportedPermissions();
            if (requestedPermissions.size() > 0) {
                for (Integer permission : requestedPermissions) {
                    int permissionValue = permission;
                    if (supportedPermissions.contains(permissionValue)) {
                        availablePermissions.add(Integer.valueOf(permissionValue));
                    }
                }
            }
            ArrayList<PermissionProcessor> processors = new ArrayList<>();
            for (int permission : availablePermissions) {
                processors.add(new PermissionProcessor());
            }
            // Two handlers are registered with the AnalyticsTracker singleton: a default one bound
            // to this context, and the AppTrackHandler built with the debug flag.
            DefaultTrackHandler defaultTrackHandler = new DefaultTrackHandler(this);
            boolean debugMode = AppConfig.isDebugEnabled(this);
            tracker = new AppTrackHandler(debugMode);
            AnalyticsTracker easyTracker = AnalyticsTracker.getInstance();
            ArrayList<TrackHandler> trackHandlers = new ArrayList<>();
            ArrayList<Pair<String, String>> userProperties = new ArrayList<>();
            trackHandlers.add(defaultTrackHandler);
            trackHandlers.add(tracker);
            if (trackHandlers.size() == 0) {
                AnalyticsTracker.logger.error("Please add at least one TrackHandler", null);
            }
            // The context must be set before the loop, because handler init and the telephony
            // lookup both read easyTracker.context.
            easyTracker.context = this;
            for (TrackHandler trackHandler : trackHandlers) {
                // Each list is checked separately, so a handler that is already registered is not
                // initialized or added a second time.
                if (!easyTracker.registeredHandlers.contains(trackHandler)) {
                    trackHandler.init(easyTracker.context);
                    easyTracker.registeredHandlers.add(trackHandler);
                }
                if (!easyTracker.eventHandlers.contains(trackHandler)) {
                    easyTracker.eventHandlers.add(trackHandler);
                }
                if (!easyTracker.propertyHandlers.contains(trackHandler)) {
                    easyTracker.propertyHandlers.add(trackHandler);
                }
                // Each handler first receives the shared user property list, then a fresh list
                // holding only the SIM network region, if one is known.
                trackHandler.addUserProperties(userProperties);
                ArrayList<Pair<String, String>> regionProperties = new ArrayList<>();
                TelephonyManager telephonyManager = (TelephonyManager) easyTracker.context.getApplicationContext()
                        .getSystemService("phone");
                String networkCountryIso;
                String region;
                // A region is set only when both the SIM country and the network country ISO are
                // non-empty. The network value is the one used, uppercased with Locale.ROOT, so
                // "us" becomes "US" under the key "sim_network_region".
                if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso())
                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                    region = networkCountryIso.toUpperCase(Locale.ROOT);
                } else {
                    region = null;
                }
                if (!TextUtils.isEmpty(region)) {
                    regionProperties.add(new Pair<>("sim_network_region", region));
                }
                trackHandler.addUserProperties(regionProperties);
            }
            // Properties are logged only if the tracker was already marked initialized before this
            // pass; a null value is shown as empty and a null key is skipped.
            if (easyTracker.initialized && userProperties.size() > 0) {
                for (int i = 0; i < userProperties.size(); i++) {
                    Pair<String, String> pair = userProperties.get(i);
                    String first = pair.first;
                    String second = pair.second;
                    if (second == null) {
                        second = "";
                    }
                    if (first != null) {
                        AnalyticsTracker.logger.debug("Add user properties: " + first + " => " + second);
                    }
                }
            }
            // The flag is set after the logging check, so on the first initialization no
            // properties are logged.
            easyTracker.initialized = true;
            // While "has_send_first_open_event" in the "th_easytracker" preferences is false, a
            // runnable is posted on the tracker's handler with a 2000 ms delay.
            if (!easyTracker.context.getSharedPreferences("th_easytracker", Context.MODE_PRIVATE)
                    .getBoolean("has_send_first_open_event", false)) {
                easyTracker.handler.postDelayed(new IndexedRunnable(8, easyTracker), 2000L);
            }
        }
        // Logged in every process, since it sits outside the main-process check.
        log.debug("onApplicationCreate");
    }
}
