/*
 * Bundles many small, unrelated jobs behind one Runnable, so a single class can be posted to
 * handlers and executors for any of them. An int code picks the job and one Object supplies its
 * receiver. run() switches on the code and casts the target, then does one of these jobs: invokes
 * a callback, recreates an activity, hides or animates views, or posts a cat notification and toy
 * control for the easter-egg service. Other codes save a joined string list to preferences, finish
 * a late service intent, set up a session controller and drain its queued events, launch a
 * permission activity, or pass granted status for four consent types to analytics. The runnable
 * holds only its two final fields, and any Throwable raised inside leaves run() unchanged.
 */
package app.tasks;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.controls.Control;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.ControlsPublishRunnable;

import appstate.AppStateTracker;

import bubbles.BubbleBuilders;

import com.example.easteregg.r.NekoControlsService;
import com.example.easteregg.r.NekoLand;
import com.example.easteregg.r.NekoPrefs;
import com.example.easteregg.r.NekoService;
import com.example.easteregg.s.MainActivityS;
import com.example.easteregg.t.MainActivityT;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.r_2;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import compat.BuilderCompat;

import consent.ConsentController;

import tasks.ScheduledTask;

import app.easteregg.CatDrawable;
import app.easteregg.EggResources;
import app.easteregg.InputShortcutUtils;
import app.easteregg.NotificationHelper;
import app.easteregg.ShortcutHelper;

import firebase.FirebaseAppInstance;

import kotlin.jvm.functions.Function0;

import di.Provider;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import messaging.IntentServiceConnection;
import messaging.PreferenceQueue;

import perfbuild.BuildFlags;

import dranetec.ConfigResolver;
import dranetec.LogSourceFlag;

import perfproto.AndroidInfoMessage;
import perfproto.ApplicationInfoMessage;

import perfutil.OptionalValue;
import perfutil.Rate;

import recreate.RecreateHelper;
import recreate.RecreateStartRunnable;
import recreate.UnregisterCallbacksRunnable;

import intrinsics.Intrinsics;

import session.ChatSessionController;
import session.LogTransport;
import session.PendingEvent;
import session.RateLimiter;

import tip.skill.tech.ora.R;

import transport.LogTransportFactory;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(): codes 0 to 8 and 10 have their own cases, and 9 or any other
     * value falls to the default consent branch.
     */
    public final int type;
    /**
     * Receiver for the chosen branch, cast in run() to the exact type that branch needs; a target
     * of the wrong type makes run() throw ClassCastException.
     */
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            switch (type) {
                case 0:
                    ((Function0) target).invoke();
                    return;
                case 1: {
                    Activity activity = (Activity) target;
                    // A finishing activity is left alone, so no recreate starts on an activity
                    // that is already going away.
                    if (activity.isFinishing()) {
                        return;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate() is used directly and none of the
                    // reflective helpers are touched.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Before API 28 the activity is recreated through reflection where possible,
                    // otherwise the plain recreate() is used.
                    boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    // The reflective path runs only when at least one stop method was found and,
                    // on API 26 and 27, a relaunch method too; for example, API 27 with
                    // relaunchMethod null goes straight to the plain recreate() at the end.
                    if ((!needsRelaunch || relaunchMethod != null)
                            && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
                        try {
                            Object record = RecreateHelper.recordField.get(activity);
                            // Both the record and the owner must be non-null; if either is null,
                            // control falls through to the plain recreate() below.
                            if (record != null) {
                                Object owner = RecreateHelper.ownerField.get(activity);
                                if (owner != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the recreate call so
                                    // they are in place for whatever it triggers, and the runnable
                                    // posted in the finally block removes them again.
                                    RecreateHelper.LifecycleCallbacks callbacks = new RecreateHelper.LifecycleCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler mainHandler = RecreateHelper.mainHandler;
                                    // Posted rather than run: the main handler runs it after the
                                    // current message, and since it is posted before the
                                    // unregister runnable it runs first.
                                    mainHandler.post(new RecreateStartRunnable(callbacks, record));
                                    try {
                                        // API 26 and 27 call the found relaunch method on the
                                        // owner with the record and fixed arguments; other levels
                                        // below 28 use recreate() with the callbacks attached.
                                        if (!needsRelaunch) {
                                            activity.recreate();
                                        } else {
                                            relaunchMethod.invoke(owner, record, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        }
                                    } finally {
                                        // The finally block posts the unregister runnable even
                                        // when recreate or invoke throws, so the callbacks are not
                                        // left registered on the application.
                                        mainHandler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                    }
                                    // Returning here keeps the final recreate() below from running
                                    // a second time after the reflective path succeeded.
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Reached when the reflective path is unavailable, a field is null, or
                    // anything in that path threw; the throwable is dropped and a plain recreate()
                    // is done.
                    activity.recreate();
                    return;
                }
                // The target must be a View, and only its visibility is changed.
                case 2:
                    ((View) target).setVisibility(4);
                    return;
                case 3: {
                    NekoControlsService nekoControlsService = (NekoControlsService) target;
                    // Waits 1 to 4 whole seconds: nextInt(4) yields 0 to 3, plus 1, times 1000, so
                    // a draw of 2 gives 3000 ms; this blocks whichever thread runs the task.
                    Thread.sleep((new Random().nextInt(4) + 1) * 1000);
                    NekoPrefs prefs = nekoControlsService.prefs;
                    // An unset prefs field ends the task with the uninitialized-property error
                    // before any cat lookup.
                    if (prefs == null) {
                        Intrinsics.throwUninitialized("prefs");
                        throw null;
                    }
                    CatDrawable cat = NekoService.findCat(prefs);
                    // With no cat found, the shortcut and notification are skipped, but the toy
                    // control below is still replaced and published.
                    if (cat != null) {
                        NotificationManager notificationManager = nekoControlsService.getSystemService(NotificationManager.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("android.substName", nekoControlsService.getString(R.string.r_notification_name));
                        Resources resources = nekoControlsService.getResources();
                        // The icon size comes from the platform large-icon width and height
                        // dimensions.
                        Icon createIcon = cat.createIcon(resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width), resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height));
                        // For this one icon type, the bitmap is read through the hidden getBitmap
                        // method and re-encoded as PNG bytes. If compress fails the icon becomes
                        // null, leaving the bubble and large icon without one; if reflection
                        // fails, the original icon is kept.
                        if (createIcon.getType() == 1) {
                            try {
                                Method declaredMethod = Icon.class.getDeclaredMethod("getBitmap", new Class[0]);
                                Object invoke = declaredMethod.invoke(createIcon, new Object[0]);
                                Bitmap bitmap = (Bitmap) invoke;
                                // This is only the initial buffer capacity: a 100 by 100 bitmap
                                // gives 20000 bytes, and the stream grows if the PNG output is
                                // larger.
                                int width = (bitmap.getWidth() * bitmap.getHeight()) * 2;
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(width);
                                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                                    createIcon = Icon.createWithData(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
                                } else {
                                    createIcon = null;
                                }
                            } catch (NoSuchMethodException ignored) {
                            } catch (IllegalAccessException ignored) {
                            } catch (InvocationTargetException ignored) {
                            }
                        }
                        // The same intent opens NekoLand from the shortcut, the bubble and a tap
                        // on the notification.
                        Intent intent = new Intent("android.intent.action.MAIN").setClass(nekoControlsService, NekoLand.class).addFlags(268435456);
                        // The shortcut gets its own freshly drawn icon at the same size, not the
                        // PNG-converted one.
                        ShortcutInfo.Builder shortcutBuilder = ShortcutHelper.createShortcutBuilder(nekoControlsService).setActivity(intent.getComponent()).setIntent(intent).setShortLabel(cat.name).setIcon(cat.createIcon(nekoControlsService.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width), nekoControlsService.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height)));
                        ShortcutInfo shortcutInfo = BuilderCompat.withShortcutOptions(shortcutBuilder).build();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(shortcutInfo);
                        InputShortcutUtils.addDynamicShortcuts(nekoControlsService.getSystemService(ShortcutManager.class), arrayList);
                        // The pending-intent flag value depends on whether the SDK is 31 or newer,
                        // and the bubble asks for the full display height in pixels.
                        Notification.BubbleMetadata bubbleMetadata = BuilderCompat.withBubbleOptions(BubbleBuilders.newBuilder().setIntent(PendingIntent.getActivity(nekoControlsService, 0, intent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 67108864)).setIcon(createIcon)).setDesiredHeight(nekoControlsService.getResources().getDisplayMetrics().heightPixels).build();
                        Notification.Builder notificationBuilder = NotificationHelper.createNotificationBuilder(nekoControlsService).setSmallIcon(Icon.createWithResource(nekoControlsService, R.drawable.android_r_stat_icon)).setLargeIcon(createIcon).setColor(cat.bodyColor);
                        // The conversation is a MessagingStyle in which the cat, as a bot person,
                        // sends cat.message at the current time; auto-cancel removes the
                        // notification once it is tapped.
                        notificationBuilder.setContentTitle(nekoControlsService.getString(R.string.r_notification_title)).setShowWhen(true).setCategory("status").setContentText(cat.name).setContentIntent(PendingIntent.getActivity(nekoControlsService, 0, intent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 67108864)).setAutoCancel(true).setStyle(new Notification.MessagingStyle(new Person.Builder().setName(cat.name).setBot(true).setImportant(true).build()).addMessage(cat.message, System.currentTimeMillis(), new Person.Builder().setName(cat.name).setBot(true).setImportant(true).build()).setConversationTitle(cat.name)).setBubbleMetadata(bubbleMetadata);
                        // A fixed tag and id mean each new cat notification replaces the previous
                        // one instead of stacking.
                        notificationManager.notify("com.android_r.egg.neko:allcats", 31, NotificationHelper.withShortcutId(notificationBuilder).addExtras(bundle).build());
                    }
                    HashMap<String, Control> controls = nekoControlsService.controls;
                    Icon toyIcon = Icon.createWithResource(nekoControlsService, CatDrawable.pickWeighted(nekoControlsService.random, EggResources.toyDrawableIds, 4));
                    // The "toy" entry is replaced on every run with a weighted random toy
                    // drawable, then the service is handed to a ControlsPublishRunnable on the
                    // shared executor.
                    controls.put("toy", nekoControlsService.createControl(toyIcon, false));
                    EggResources.executor.execute(new ControlsPublishRunnable(3, nekoControlsService));
                    return;
                }
                case 4: {
                    // Animates the drawable's level across its full 0 to 10000 range, with
                    // DecelerateInterpolator(1.0f) slowing the change toward the end.
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(((MainActivityS) target).levelDrawable, "level", new int[]{0, 10000});
                    ofInt.setInterpolator(new DecelerateInterpolator(1.0f));
                    ofInt.start();
                    return;
                }
                // Hides the target activity's overlay view; nothing else on the activity is
                // touched.
                case 5:
                    ((MainActivityT) target).overlayView.setVisibility(8);
                    return;
                case 6: {
                    PreferenceQueue queue = (PreferenceQueue) target;
                    // Locking items keeps the join consistent with any code that also synchronizes
                    // on that list.
                    synchronized (queue.items) {
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> it = queue.items.iterator();
                        // Each item is followed by the separator, so ["a","b"] with "," becomes
                        // "a,b,", and an empty list stores an empty string.
                        while (it.hasNext()) {
                            sb.append(it.next());
                            sb.append(queue.separator);
                        }
                        // commit() writes synchronously while the lock is still held.
                        queue.preferences.edit().putString(queue.key, sb.toString()).commit();
                    }
                    return;
                }
                case 7: {
                    IntentServiceConnection.IntentRequest request = (IntentServiceConnection.IntentRequest) target;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                    // Completing the request with null ends it without a result after the warning
                    // is logged.
                    request.completion.complete(null);
                    return;
                }
                case 8: {
                    ChatSessionController chatSessionController = (ChatSessionController) target;
                    FirebaseAppInstance appInstance = chatSessionController.app;
                    // ensureValid() is called before each read from the app instance.
                    appInstance.ensureValid();
                    Context context = appInstance.applicationContext;
                    chatSessionController.context = context;
                    chatSessionController.packageName = context.getPackageName();
                    chatSessionController.configResolver = ConfigResolver.getInstance();
                    Context appContext = chatSessionController.context;
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // The rate limiter is built from a Rate of 100, 1 and TimeUnit.MINUTES.
                    chatSessionController.rateLimiter = new RateLimiter(appContext, new Rate(100L, 1L, timeUnit));
                    chatSessionController.appStateTracker = AppStateTracker.getInstance();
                    Provider<LogTransportFactory> factoryProvider = chatSessionController.transportFactoryProvider;
                    ConfigResolver configResolver = chatSessionController.configResolver;
                    // getClass() works as a null check: a null resolver throws
                    // NullPointerException here, before any log source lookup.
                    configResolver.getClass();
                    LogSourceFlag logSourceFlag;
                    // Creates the shared LogSourceFlag at most once under the class lock, so
                    // concurrent callers get the same instance.
                    synchronized (LogSourceFlag.class) {
                        if (LogSourceFlag.instance == null) {
                            LogSourceFlag.instance = new LogSourceFlag();
                        }
                        logSourceFlag = LogSourceFlag.instance;
                    }
                    String logSource;
                    // A forced default gives "FIREPERF". Otherwise the remote "fpr_log_source"
                    // value (default -1) is looked up in logSources: a non-null hit is cached on
                    // the device and used, while a miss falls back to the cached name and then to
                    // "FIREPERF". For example, a value with no entry and nothing cached gives
                    // "FIREPERF".
                    if (!BuildFlags.forceDefaultLogSource) {
                        long longValue = configResolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                        Map<Long, String> logSources = LogSourceFlag.logSources;
                        if (logSources.containsKey(longValue) && (logSource = logSources.get(longValue)) != null) {
                            configResolver.deviceCache.putString2("com.google.firebase.perf.LogSourceName", logSource);
                        } else {
                            OptionalValue<String> cached = configResolver.readCachedString(logSourceFlag);
                            if (cached.isPresent()) {
                                logSource = cached.get();
                            } else {
                                logSource = "FIREPERF";
                            }
                        }
                    } else {
                        logSource = "FIREPERF";
                    }
                    chatSessionController.logTransport = new LogTransport(factoryProvider, logSource);
                    AppStateTracker appStateTracker = chatSessionController.appStateTracker;
                    // The listener is a weak reference to the static INSTANCE, not to this target,
                    // so the tracker's list does not keep that controller from being collected.
                    WeakReference weakReference = new WeakReference(ChatSessionController.INSTANCE);
                    synchronized (appStateTracker.listeners) {
                        appStateTracker.listeners.add(weakReference);
                    }
                    // App info is assembled from the app id, package name, SDK version and
                    // installed version name, and stored in the controller's builder field.
                    ApplicationInfoMessage.Builder appInfoBuilder = ApplicationInfoMessage.newBuilder();
                    chatSessionController.appInfoBuilder = appInfoBuilder;
                    FirebaseAppInstance appInstance2 = chatSessionController.app;
                    appInstance2.ensureValid();
                    String applicationId = appInstance2.options.applicationId;
                    appInfoBuilder.r();
                    ApplicationInfoMessage.setAppId(appInfoBuilder.b, applicationId);
                    r_2.a_2 androidInfoBuilder = AndroidInfoMessage.newBuilder();
                    String packageName = chatSessionController.packageName;
                    androidInfoBuilder.r();
                    AndroidInfoMessage.setPackageName((AndroidInfoMessage) androidInfoBuilder.b, packageName);
                    androidInfoBuilder.r();
                    AndroidInfoMessage.applySdkVersion((AndroidInfoMessage) androidInfoBuilder.b);
                    Context context3 = chatSessionController.context;
                    String versionName = "";
                    // A missing package or a null versionName leaves the version as an empty
                    // string.
                    try {
                        String installedVersion = context3.getPackageManager().getPackageInfo(context3.getPackageName(), 0).versionName;
                        if (installedVersion == null) {
                            installedVersion = "";
                        }
                        versionName = installedVersion;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    androidInfoBuilder.r();
                    AndroidInfoMessage.setVersionName((AndroidInfoMessage) androidInfoBuilder.b, versionName);
                    appInfoBuilder.r();
                    ApplicationInfoMessage.setAndroidInfo(appInfoBuilder.b, (AndroidInfoMessage) androidInfoBuilder.p());
                    // The initialized flag is set only after every field above is filled; the
                    // queued events are drained afterwards.
                    chatSessionController.initialized.set(true);
                    while (true) {
                        ConcurrentLinkedQueue<PendingEvent> pendingEvents = chatSessionController.pendingEvents;
                        if (pendingEvents.isEmpty()) {
                            return;
                        }
                        // poll() can still return null if another thread took the last event after
                        // isEmpty(); that case is skipped and the loop checks again. Each event
                        // taken is submitted as a ScheduledTask with code 9.
                        PendingEvent pendingEvent = pendingEvents.poll();
                        if (pendingEvent != null) {
                            chatSessionController.executor.execute(new ScheduledTask(chatSessionController, 9, pendingEvent));
                        }
                    }
                }
                case 10:
                    // The target must be a PermissionRequestAutoCloseActivity, and whether
                    // anything launches is left to tryLaunch.
                    PermissionRequestAutoCloseActivity.tryLaunch((PermissionRequestAutoCloseActivity) target);
                    return;
                // Type 9 and every unlisted code reach this branch, which marks four consent types
                // as GRANTED.
                default: {
                    ConsentController consentController = (ConsentController) target;
                    // getClass() fails fast with NullPointerException on a null target before any
                    // map is built.
                    consentController.getClass();
                    EnumMap enumMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
                    FirebaseAnalytics.ConsentType analyticsStorage = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
                    FirebaseAnalytics.ConsentStatus granted = FirebaseAnalytics.ConsentStatus.GRANTED;
                    enumMap.put(analyticsStorage, granted);
                    FirebaseAnalytics.ConsentType adStorage = FirebaseAnalytics.ConsentType.AD_STORAGE;
                    enumMap.put(adStorage, granted);
                    FirebaseAnalytics.ConsentType adUserData = FirebaseAnalytics.ConsentType.AD_USER_DATA;
                    enumMap.put(adUserData, granted);
                    FirebaseAnalytics.ConsentType adPersonalization = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION;
                    enumMap.put(adPersonalization, granted);
                    FirebaseAnalytics firebaseAnalytics = consentController.firebaseAnalytics;
                    firebaseAnalytics.getClass();
                    // Each status is mapped by ordinal: 0 writes "granted", 1 writes "denied", and
                    // a missing status or any other ordinal adds no key. The four keys are
                    // ad_storage, analytics_storage, ad_user_data and ad_personalization.
                    Bundle consentBundle = new Bundle();
                    FirebaseAnalytics.ConsentStatus adStorageStatus = (FirebaseAnalytics.ConsentStatus) enumMap.get(adStorage);
                    if (adStorageStatus != null) {
                        int ordinal = adStorageStatus.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                consentBundle.putString("ad_storage", "denied");
                            }
                        } else {
                            consentBundle.putString("ad_storage", "granted");
                        }
                    }
                    FirebaseAnalytics.ConsentStatus analyticsStorageStatus = (FirebaseAnalytics.ConsentStatus) enumMap.get(analyticsStorage);
                    if (analyticsStorageStatus != null) {
                        int ordinal = analyticsStorageStatus.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                consentBundle.putString("analytics_storage", "denied");
                            }
                        } else {
                            consentBundle.putString("analytics_storage", "granted");
                        }
                    }
                    FirebaseAnalytics.ConsentStatus adUserDataStatus = (FirebaseAnalytics.ConsentStatus) enumMap.get(adUserData);
                    if (adUserDataStatus != null) {
                        int ordinal = adUserDataStatus.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                consentBundle.putString("ad_user_data", "denied");
                            }
                        } else {
                            consentBundle.putString("ad_user_data", "granted");
                        }
                    }
                    FirebaseAnalytics.ConsentStatus adPersonalizationStatus = (FirebaseAnalytics.ConsentStatus) enumMap.get(adPersonalization);
                    if (adPersonalizationStatus != null) {
                        int ordinal = adPersonalizationStatus.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                consentBundle.putString("ad_personalization", "denied");
                            }
                        } else {
                            consentBundle.putString("ad_personalization", "granted");
                        }
                    }
                    k1_2 measurement = firebaseAnalytics.a;
                    // getClass() again throws on a null field before the bundle is handed on.
                    measurement.getClass();
                    measurement.e(new s1_2(measurement, consentBundle));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including a ClassCastException from a mismatched target, leaves
            // run() as it is; the throw keyword only satisfies the compiler, since sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Thread.sleep) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
