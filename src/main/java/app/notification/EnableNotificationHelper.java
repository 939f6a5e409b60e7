/*
 * Posts a high-priority notification that opens AppEnableActivity with a target package name, then
 * logs whether it was posted. showEnableNotification fills a NotificationContent.
 * buildNotification registers the channel on API 26+ and wraps the activity intent in a
 * PendingIntent. buildV7 applies the fields and custom layouts, and showNotificationCompat posts
 * the result. One shared instance keeps the first Context it was given.
 */
package app.notification;

import kd.AnalyticsTracker;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import channel.NotificationChannels;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import ora.tips.appenable.AppEnableActivity;

import colors.ThemeColors;

import tip.skill.tech.ora.R;

import versioning.VersionChecks;

/** 应用启用状态相关的通知 */
public final class EnableNotificationHelper {
  static final String CHANNEL_ID = "ora_tips_reminder";
  /**
   * Every call uses this id, so a new notification replaces one still showing rather than adding
   * another.
   */
  public static final int NOTIFICATION_ID = 240319;
  /**
   * Extra key that carries packageName to AppEnableActivity.
   */
  static final String PACKAGE_NAME_EXTRA = "target_package";

  /**
   * volatile lets the double-checked lock in getInstance publish a fully built instance to other
   * threads.
   */
  public static volatile EnableNotificationHelper instance;
  public final Context context;

  public EnableNotificationHelper(Context context) {
    this.context = context;
  }

  /**
   * 获取单例实例
   */
  public static EnableNotificationHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (EnableNotificationHelper.class) {
        // Only the Context from the first call is kept; later arguments are ignored once instance
        // is set.
        if (instance == null) {
          instance = new EnableNotificationHelper(context);
        }
      }
    }
    return instance;
  }

  /**
   * 显示应用启用的通知
   */
  public void showEnableNotification(String packageName) {
    String title = context.getString(R.string.app_enable_notification_title);
    NotificationContent noticeContent = new NotificationContent(title);
    noticeContent.buttonText = context.getResources().getString(R.string.fix);
    // 状态栏小图标
    noticeContent.iconRes = 2131231587;
    noticeContent.logoRes = R.drawable.keep_ic_notification_big;
    noticeContent.useCustomView = true;

    // 创建通知
    NotificationCompat.Builder builder = buildNotification(noticeContent, packageName);

    // 显示通知
    if (showNotificationCompat(NOTIFICATION_ID, builder)) {
      // 记录通知已发送
      AnalyticsTracker.getInstance().logEvent("OTH_AppEnableNotificationSent", null);
    } else {
      // 记录通知发送失败
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // A null manager counts as not_granted, and the permission state is read only when posting
      // failed.
      boolean hasPermission = notificationManager != null && notificationManager.areNotificationsEnabled();
      Map<String, String> params = new HashMap<>();
      params.put("has_notification_permission", hasPermission ? "granted" : "not_granted");
      AnalyticsTracker.getInstance().logEvent("OTH_AppEnableNotificationNotSent", params);
    }
  }

  /**
   * 构建通知（包含创建 NotificationChannel）
   */
  private NotificationCompat.Builder buildNotification(@NonNull NotificationContent noticeContent,
      String packageName) {
    // 创建通知渠道
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager nm =
          (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
      if (nm != null) {
        // Channel creation exists only from API 26; for a channel that already exists, the system
        // updates its name and keeps the user's settings.
        nm.createNotificationChannel(
            NotificationChannels.create(context.getString(R.string.channel_name_ora_tips_reminder)));
      }
    }

    // 构建PendingIntent
    Intent intent = new Intent(context.getApplicationContext(), AppEnableActivity.class);
    intent.putExtra(PACKAGE_NAME_EXTRA, packageName);
    // A random request code gives each call its own PendingIntent rather than updating the extras
    // of a matching one. FLAG_IMMUTABLE is required for apps targeting API 31+.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(context.getApplicationContext(), new Random().nextInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context.getApplicationContext(), CHANNEL_ID);
    buildV7(builder, noticeContent, pendingIntent);
    return builder;
  }

  private void buildV7(@NonNull NotificationCompat.Builder builder,
      NotificationContent noticeContent, PendingIntent pendingIntent) {
    final int iconResource = noticeContent.iconRes;
    builder.setContentTitle(noticeContent.title);
    // 底部描述文字
    builder.setContentText("");
    builder.setSmallIcon(iconResource);
    builder.setContentIntent(pendingIntent);
    builder.setAutoCancel(true);
    // 设置为高优先级
    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
    // SECRET hides the notification entirely on a secure lock screen.
    builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
    builder.setColor(ThemeColors.ColorResolver.resolve(context, R.color.colorPrimary));
    builder.setWhen(System.currentTimeMillis());

    if (noticeContent.useCustomView) {
      RemoteViews customView = RemoteViewsBuilder.buildRemoteViews(context,
          R.layout.keep_notification_reminder, noticeContent);
      RemoteViews bigContentView = RemoteViewsBuilder.buildRemoteViews(context,
          R.layout.keep_notification_reminder_expanded, noticeContent);
      builder.setCustomContentView(customView);
      builder.setCustomBigContentView(bigContentView);
      // The heads-up layout reuses the collapsed view and is set only when
      // VersionChecks.isSupported() is true.
      if (VersionChecks.isSupported()) {
        builder.setCustomHeadsUpContentView(customView);
      }
    }
  }

  /**
   * Returns true once notify is called; it does not check whether the user allows notifications.
   */
  private boolean showNotificationCompat(int notificationId, NotificationCompat.Builder builder) {
    NotificationManager notificationManager =
        (NotificationManager) context.getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.notify(notificationId, builder.build());
      return true;
    }
    return false;
  }
}
