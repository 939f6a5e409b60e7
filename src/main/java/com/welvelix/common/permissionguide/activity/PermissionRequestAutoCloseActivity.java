/*
 * Opens the system settings screen for the one permission named by the "aola:permission" extra,
 * then closes itself. onCreate picks a PermissionStrategy from STRATEGIES. The first onResume
 * opens that strategy's settings and posts a TaskRunnable after 200 ms. tryLaunch reposts one
 * every 200 ms until the permission is granted, then starts this activity again with the same
 * extra. A resume with launched already set finishes. A failed settings jump is logged and also
 * finishes, and onDestroy drops any pending posts.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;

import base.BaseActivity;
import binders.AllFilesStrategyFactory;
import binders.ExactAlarmStrategyFactory;
import binders.FloatWindowStrategyFactory;
import binders.NotificationStrategyFactory;
import binders.UsageStatsStrategyFactory;
import compat.AppOpsHelper;
import function.InstanceFactory;
import listeners.ViewClickHandler;
import presenter.ActivityPresenter;
import app.tasks.TaskRunnable;
import tip.skill.tech.ora.R;
import kd.AnalyticsTracker;

/**
 * 用于请求权限的界面，授权流程结束后自动关闭
 */
public class PermissionRequestAutoCloseActivity extends BaseActivity<ActivityPresenter> {
    /**
     * Maps the extra's value to a strategy factory, filled once by double-brace initialization
     * when the class loads. Keys that need newer APIs are registered only on those levels. For
     * example, on API 29 a "manage_all_file" request finds no factory and onCreate throws.
     */
    public static final HashMap<String, InstanceFactory<PermissionStrategy>> STRATEGIES = new HashMap<String, InstanceFactory<PermissionStrategy>>() {
        {
            put("usage_stats", new UsageStatsStrategyFactory());
            put("float_window", new FloatWindowStrategyFactory());

            if (Build.VERSION.SDK_INT >= 30) {
                put("manage_all_file", new AllFilesStrategyFactory());
            }

            put("enable_notification", new NotificationStrategyFactory());

            if (Build.VERSION.SDK_INT >= 31) {
                put("exact_alarm", new ExactAlarmStrategyFactory());
            }
        }
    };

    /**
     * Assigned in onCreate and read by onResume and tryLaunch, so it is null until onCreate has
     * run.
     */
    public PermissionStrategy strategy;
    /**
     * Kept so that the relaunch intent and the failure event carry the same key the activity was
     * started with.
     */
    public String permissionName;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread. onDestroy clears everything
     * posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 已授权时重新打开本页面，否则延时200毫秒后再处理
    public static void tryLaunch(PermissionRequestAutoCloseActivity activity) {
        // Once the activity is finishing, the chain stops with no relaunch and no repost.
        if (!activity.isFinishing()) {
            if (activity.strategy.isGranted(activity)) {
                Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
                intent.putExtra("aola:permission", activity.permissionName);
                activity.startActivity(intent);
            } else {
                // Not granted yet, so another TaskRunnable is posted 200 ms later.
                activity.handler.postDelayed(new TaskRunnable(10, activity), 200);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // launched is false on the first resume, before settings have been opened. Coming back
        // from settings, it is true and the activity closes.
        if (strategy.launched) {
            finish();
        } else {
            try {
                // Set before the jump, so the next resume finishes instead of opening settings
                // again.
                strategy.launched = true;
                strategy.openSettings(this);
                handler.postDelayed(new TaskRunnable(10, this), 200);
            } catch (Exception e) {
                // Any exception from openSettings is logged with the permission name and ends the
                // activity. This includes a startActivity failure inside a strategy's own
                // fallback.
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                HashMap<String, String> params = new HashMap<>();
                params.put("permission", permissionName);
                tracker.logEvent("jump_to_permission_auto_close_failed", params);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_listen);
        // Taps anywhere on the root view go to a ViewClickHandler built with the constant 3 and
        // this activity.
        findViewById(R.id.root).setOnClickListener(new ViewClickHandler(3, this));

        permissionName = getIntent().getStringExtra("aola:permission");

        InstanceFactory<PermissionStrategy> strategyProvider = STRATEGIES.get(permissionName);
        // A missing extra (null) or an unregistered value stops creation. For example, "camera"
        // throws "permission[camera] is not support".
        if (strategyProvider == null) {
            throw new RuntimeException(String.format("permission[%s] is not support", permissionName));
        }
        strategy = strategyProvider.get();
    }

    @Override
    public final void onDestroy() {
        // Removes every pending TaskRunnable so that none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each strategy pairs opening a settings screen with a check of the current grant, and both
     * take the calling activity as context.
     */
    public abstract static class PermissionStrategy {
        /**
         * False until onResume first opens settings. After that, onResume treats any resume as the
         * return from settings.
         */
        public boolean launched = false;

        public abstract void openSettings(Activity activity);

        public abstract boolean isGranted(Activity activity);
    }

    public static final class UsageStatsStrategy extends PermissionStrategy {
        @Override
        public final void openSettings(Activity activity) {
            try {
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent targetIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri);
                // The explicit component targets the stock settings app's usage-access screen.
                // resolveActivity then tells whether that screen exists on this device.
                targetIntent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$AppUsageAccessSettingsActivity"));

                PackageManager packageManager = activity.getPackageManager();
                ResolveInfo resolveInfo = packageManager.resolveActivity(targetIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo == null) {
                    // Falls back to the implicit action with the package URI and lets the system
                    // pick the screen.
                    targetIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri);
                }

                activity.startActivity(targetIntent);
            } catch (Exception e) {
                // If starting either intent throws, the bare action without package data is tried.
                // If that also throws, the exception reaches onResume's catch.
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }

            if (Build.VERSION.SDK_INT >= 29) {
                // The guide is shown after the settings start, whichever intent succeeded.
                CommonGuideDialogActivity.showGuide(activity, 4);
            } else {
                CommonGuideDialogActivity.showGuide(activity, 3);
            }
        }

        @Override
        public final boolean isGranted(Activity activity) {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // API 29 and later go through AppOpsHelper, and older levels use the deprecated
            // checkOp.
            if (Build.VERSION.SDK_INT >= 29) {
                mode = AppOpsHelper.checkUsageStatsOp(appOpsManager,
                        android.os.Process.myUid(), activity.getPackageName());
            } else {
                //noinspection deprecation
                mode = appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), activity.getPackageName());
            }
            // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and any other mode
            // return false.
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static final class OverlayStrategy extends PermissionStrategy {

        @Override
        public final void openSettings(Activity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            // There is no explicit-component attempt or fallback here, so a failure goes straight
            // to onResume's catch.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri));

            if (Build.VERSION.SDK_INT >= 30) {
                CommonGuideDialogActivity.showGuide(activity, 3);
            } else {
                CommonGuideDialogActivity.showGuide(activity, 4);
            }
        }

        @Override
        public final boolean isGranted(Activity activity) {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mode = AppOpsHelper.checkOverlayOp(appOpsManager,
                        android.os.Process.myUid(), activity.getPackageName());
            } else {
                //noinspection deprecation
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        android.os.Process.myUid(), activity.getPackageName());
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static final class AllFilesStrategy extends PermissionStrategy {

        @Override
        public final void openSettings(Activity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            //单独跳转到【所有文件访问】页面
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            // Tries the stock settings component first, and switches to the plain action with
            // CATEGORY_DEFAULT if it does not resolve.
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$AppManageExternalStorageActivity"));
            //找不到该页面时使用默认跳转
            if (activity.getPackageManager().resolveActivity(intent,
                    PackageManager.MATCH_DEFAULT_ONLY) == null) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            }

            activity.startActivity(intent);


            CommonGuideDialogActivity.showGuide(activity, 4);
        }

        @Override
        public final boolean isGranted(Activity activity) {
            // Environment.isExternalStorageManager exists from API 30, the same level at which
            // "manage_all_file" is registered.
            return Environment.isExternalStorageManager();
        }
    }

    public static final class NotificationStrategy extends PermissionStrategy {

        @Override
        public final void openSettings(Activity activity) {
            Intent intent;

            // From O on, the per-app notification settings screen is tried first, selected by
            // EXTRA_APP_PACKAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                    // Returning here skips the fallback. An exception instead drops through to the
                    // app details screen.
                    return;
                } catch (Exception ignored) {
                }
            }

            // Below O, or when the O-and-later jump throws, the app details page opens. No guide
            // is shown for notifications.
            intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }

        @Override
        public final boolean isGranted(Activity activity) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        }
    }

    public static final class ExactAlarmStrategy extends PermissionStrategy {

        @Override
        public final void openSettings(Activity activity) {
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + activity.getPackageName())));
            CommonGuideDialogActivity.showGuide(activity, 4);
        }

        @Override
        public final boolean isGranted(Activity activity) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // canScheduleExactAlarms exists from API 31, matching the level at which "exact_alarm"
            // is registered.
            return alarmManager.canScheduleExactAlarms();
        }
    }
}
