/*
 * Shows a bottom guide panel that tells the user where to find and switch a system setting, and
 * closes when its primary button is pressed. showGuide builds the launch intent with a SayWhat
 * code and a LayoutResId of -1, then hands it to a ScheduledTask that runs on the main looper 500
 * ms later. onCreate shows a caller-given Message when SayWhat is negative or absent. Otherwise it
 * maps the code to a formatted string and an optional guide view. The enter fade is set in
 * onCreate and a no-animation exit in finish.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ad.PermissionCenter;
import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;
import tasks.ScheduledTask;
import ora.tips.application.MainApplication;
import tip.skill.tech.ora.R;

public class CommonGuideDialogActivity extends AppCompatActivity {
    public static void showGuide(final Context context, final int sayWhat) {
        final Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("SayWhat", sayWhat);
        // -1 leaves the choice of guide view to inflateGuideView and, for some codes, to the
        // fallback layouts picked in onCreate.
        intent.putExtra("LayoutResId", -1);
        // The intent and the code 12 go to ScheduledTask, which the main-thread handler runs after
        // 500 ms; showGuide itself returns at once.
        new Handler(Looper.getMainLooper()).postDelayed(new ScheduledTask(context, 12, intent), 500L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade-in applies only to entering; finish sets both transitions to none for leaving.
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_common_guide_dialog);
        final CommonGuideBottomDialogView dialogView = findViewById(R.id.v_common_guide_bottom_dialog);
        // The handler captures dialogView, but onPrimaryButtonClick ignores it and only calls
        // finish.
        dialogView.setOnPrimaryButtonClicked(() -> onPrimaryButtonClick(dialogView));
        final int sayWhat = getIntent().getIntExtra("SayWhat", -1);
        final int layoutResId = getIntent().getIntExtra("LayoutResId", -1);
        // A negative code, including the -1 default when SayWhat is missing, means the text comes
        // straight from the Message extra instead of the switch below.
        if (sayWhat < 0) {
            final String message = getIntent().getStringExtra("Message");
            if (TextUtils.isEmpty(message)) {
                // With no message there is nothing to show, so the activity closes; execution
                // still goes on to register the back callback below.
                finish();
            }
            else {
                dialogView.setGuideContent(dialogView.inflateGuideView(layoutResId), message);
            }
        }
        else {
            String message2;
            // The app name comes from the PermissionCenter provider, which must be a
            // MainApplication.AppInfoProvider; it fills the placeholder in many of the messages
            // below.
            final String appName = ((MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider()).getAppName();
            // inflateGuideView is tried first for every code; the switch below substitutes a
            // layout only when that returns null, and only for certain codes.
            View guideView = dialogView.inflateGuideView(layoutResId);
            switch (sayWhat) {
                // Codes 1, 3, 16, 18 and 129 share the same find-and-enable message and fallback
                // layout; for example, SayWhat 1 formats dialog_msg_find_and_enable with the app
                // name and, if inflateGuideView returned null, inflates
                // view_find_app_and_enable_guide.
                case 1:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_enable, appName);
                    // Inflated with a null parent, so the root's layout attributes are not applied
                    // at this point.
                    if (guideView == null) {
                        guideView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide,
                                null);
                        break;
                    }
                    break;
                case 2:
                    // A nested string resource fills the placeholder instead of the app name;
                    // codes 34, 35, 36, 37 and 38 follow the same pattern.
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_how_to_enable_auto_start,
                            dialogView.getFormattedString(R.string.autostart));
                    break;
                case 16:
                case 18:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_enable, appName);
                    if (guideView == null) {
                        guideView = LayoutInflater.from(dialogView.getContext())
                                .inflate(R.layout.view_find_app_and_enable_guide, null);
                        break;
                    }
                    break;
                case 17:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_disable, appName);
                    break;
                case 19:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_huawei_how_to_enable_camera);
                    break;
                case 20:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start,
                            appName);
                    break;
                // Code 21 gives exactly the same message as code 20 and keeps whatever view
                // inflateGuideView returned.
                case 21:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start,
                            appName);
                    break;
                case 0:
                    message2 = dialogView.getFormattedString(R.string.th_dialog_msg_bind_notification, appName);
                    break;
                case 3:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_enable, appName);
                    if (guideView == null) {
                        guideView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide,
                                null);
                        break;
                    }
                    break;
                case 4:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_single_option_enable);
                    break;
                case 32:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_allow_float_window);
                    break;
                case 33:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_allow_float_window_on_lock_screen);
                    break;
                case 34:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            dialogView.getFormattedString(R.string.permission_item_background_start));
                    break;
                case 35:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            dialogView.getFormattedString(R.string.create_shortcut));
                    break;
                case 36:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_enable,
                            dialogView.getFormattedString(R.string.floating_notification));
                    break;
                case 38:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_allow_enable_permission,
                            dialogView.getFormattedString(R.string.permission_item_notification_in_lock));
                    break;
                case 39:
                    // Code 39 is the only case whose fallback is a different layout from the
                    // find-and-enable one.
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_miui_how_to_ignore_battery_optimization);
                    if (guideView == null) {
                        guideView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_miui_ignore_battery_guide,
                                null);
                        break;
                    }
                    break;
                case 37:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_tap_and_tap,
                            dialogView.getFormattedString(R.string.power_strategy), dialogView.getFormattedString(R.string.no_limit));
                    break;
                case 48:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_oppo_how_to_allow_float_window, appName);
                    break;
                case 49:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_oppo_how_to_enable_auto_start, appName);
                    break;
                case 50:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_oppo_how_to_enable_call, appName);
                    break;
                case 64:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_vivo_how_to_allow_float_window, appName);
                    break;
                case 65:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_vivo_how_to_enable_auto_start, appName);
                    break;
                case 66:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_vivo_how_to_allow_float_window_on_lock_screen,
                            appName);
                    break;
                case 80:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_samsung_s8_how_to_enable_background_running,
                            appName);
                    break;
                case 81:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_samsung_other_how_to_enable_background_running,
                            appName);
                    break;
                case 128:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_oneplus_how_to_allow_background_running,
                            appName);
                    break;
                case 129:
                    message2 = dialogView.getFormattedString(R.string.dialog_msg_find_and_enable, appName);
                    if (guideView == null) {
                        guideView = LayoutInflater.from(dialogView.getContext())
                                .inflate(R.layout.view_find_app_and_enable_guide, null);
                        break;
                    }
                    break;
                // Unknown codes get an empty message but are still shown with whatever guide view
                // was inflated.
                default:
                    message2 = "";
                    break;
            }
            dialogView.setGuideContent(guideView, message2);
        }
        // Registered with this activity as its lifecycle owner, so the dispatcher uses the
        // callback only while the activity is started and removes it when the activity is
        // destroyed.
        final GuideBackPressCallback callback = new GuideBackPressCallback(true);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void finish() {
        // The exit transition is overridden after super.finish so this activity leaves with no
        // animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void onPrimaryButtonClick(final View v) {
        finish();
    }
}
