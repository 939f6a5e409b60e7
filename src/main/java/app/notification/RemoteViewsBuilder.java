/*
 * Inflates a notification layout into RemoteViews from the app's package and fills the title, logo
 * and action button from a NotificationContent; empty texts hide their views.
 */
package app.notification;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import tip.skill.tech.ora.R;

public final class RemoteViewsBuilder {

  public static RemoteViews buildRemoteViews(Context context, int layoutResId, NotificationContent content) {
    RemoteViews remoteViews =
        new RemoteViews(context.getApplicationContext().getPackageName(), layoutResId);
    // 构建标题
    if (!TextUtils.isEmpty(content.title)) {
      remoteViews.setTextViewText(R.id.tv_title, content.title);
    } else {
      remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
    }
    // 构建底部文字
    String bottomText = "";
    if (!TextUtils.isEmpty(bottomText)) {
      remoteViews.setTextViewText(R.id.tv_content, bottomText);
    } else {
      remoteViews.setViewVisibility(R.id.tv_content, View.GONE);
    }
    // 构建图标
    remoteViews.setImageViewResource(R.id.iv_logo, content.logoRes);

    // 按钮
    if (TextUtils.isEmpty(content.buttonText)) {
      // TextUtils.isEmpty treats null and "" alike, so a missing button text hides the whole
      // fl_action container rather than showing an empty button.
      remoteViews.setViewVisibility(R.id.fl_action, View.GONE);
    } else {
      remoteViews.setTextViewText(R.id.btn_action, content.buttonText);
    }

    // API 31+ 不显示icon
    remoteViews.setViewVisibility(R.id.fl_icon,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? View.GONE : View.VISIBLE);
    // fl_icon is hidden from API 31 (S) upward and visible below it.
    return remoteViews;
  }
}
