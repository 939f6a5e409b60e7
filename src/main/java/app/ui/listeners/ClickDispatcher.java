/*
 * Single click listener whose action code picks one of nine behaviours on a stored target. Codes
 * 1, 4, 6, 7 and every unlisted code simply finish an activity. Code 0 shows a toast and resets a
 * logo image, and code 2 flips a toggle button with animation. Code 3 opens an enabled app or
 * closes the screen, and code 5 asks for notification permission and dismisses its dialog. The
 * target is cast to the type its code expects, so a mismatched pair fails with ClassCastException
 * only when the view is clicked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import qg.SuggestPostNotificationDialog;
import packages.PackageUtils;

import com.example.easteregg.j.MainActivityJ;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.thinklist.ThinkListToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import ora.tips.appenable.AppEnableActivity;
import ora.tips.appenable.AppEnableRequestAutoCloseActivity;
import ora.tips.main.ui.activity.PrivacyPolicyActivity;
import ora.tips.tips.ui.activity.CleanGuideActivity;
import ora.tips.tips.ui.activity.CommonTipActivity;

import tip.skill.tech.ora.R;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Nothing checks at construction that target's type matches action.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivityJ mainActivityJ = (MainActivityJ) this.target;
                mainActivityJ.toast.show();
                // Resets the logo view to the android_j_logo_0 drawable after the toast appears.
                mainActivityJ.logoView.setImageResource(R.drawable.android_j_logo_0);
                return;
            case 1:
                CommonAnimGuideEnableDialogActivity commonAnimGuideEnableDialogActivity = (CommonAnimGuideEnableDialogActivity) this.target;
                commonAnimGuideEnableDialogActivity.finish();
                return;
            case 2:
                ThinkListToggleItemView thinkListToggleItemView = (ThinkListToggleItemView) this.target;
                ThinkToggleButton.ToggleListener thinkToggleButtonListener = thinkListToggleItemView.toggleStateListener;
                ThinkToggleButton thinkToggleButton = thinkListToggleItemView.toggleButton;
                // Installs the item's current toggle-state listener on the button before the state
                // change below.
                thinkToggleButton.setThinkToggleButtonListener(thinkToggleButtonListener);
                ThinkListToggleItemView.ToggleClickListener toggleClickListener = thinkListToggleItemView.toggleClickListener;
                if (toggleClickListener != null) {
                    // The position and id results are discarded; only onToggleStart is called.
                    thinkListToggleItemView.getPosition();
                    thinkListToggleItemView.getId();
                    toggleClickListener.onToggleStart();
                    // Both paths flip the current state: a checked button animates off, an
                    // unchecked one falls through to animateOn(true).
                    if (thinkToggleButton.checked) {
                        thinkToggleButton.animateOff(true);
                        return;
                    }
                } else if (thinkToggleButton.checked) {
                    thinkToggleButton.animateOff(true);
                    return;
                }
                thinkToggleButton.animateOn(true);
                return;
            case 3:
                AppEnableActivity appEnableActivity = (AppEnableActivity) this.target;
                // Opens the target app when its package is enabled; otherwise the activity just
                // closes.
                if (PackageUtils.isAppEnabled(appEnableActivity.getApplicationContext(), appEnableActivity.targetPackage)) {
                    appEnableActivity.openTargetApp();
                    return;
                } else {
                    appEnableActivity.finish();
                    return;
                }
            case 4:
                AppEnableRequestAutoCloseActivity appEnableRequestAutoCloseActivity = (AppEnableRequestAutoCloseActivity) this.target;
                appEnableRequestAutoCloseActivity.finish();
                return;
            case 5:
                SuggestPostNotificationDialog suggestPostNotificationDialog = (SuggestPostNotificationDialog) this.target;
                // A detached dialog has no activity, so the click does nothing and the dialog is
                // not dismissed.
                FragmentActivity fragmentActivity = suggestPostNotificationDialog.getActivity();
                if (fragmentActivity != null) {
                    SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // Number of earlier system prompts, read as 0 when preferences are
                    // unavailable. Example: on API 33 a first click with 0 requests the permission
                    // and stores 1; the next click reads 1 and opens the guide activity.
                    int i2 = sharedPreferences == null ? 0 : sharedPreferences.getInt("request_post_notifications_times", 0);
                    // The system prompt is shown only once on Android 13+; afterwards the permission guide is opened
                    if (Build.VERSION.SDK_INT < 33 || i2 >= 1) {
                        // The guide activity gets the "enable_notification" extra and the same
                        // request code, 258, as the permission request below.
                        Intent intent = new Intent(fragmentActivity, PermissionRequestAutoCloseActivity.class);
                        intent.putExtra("aola:permission", "enable_notification");
                        fragmentActivity.startActivityForResult(intent, 258);
                    } else {
                        // The counter is written after the request, and apply() saves it
                        // asynchronously.
                        fragmentActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 258);
                        SharedPreferences sharedPreferences2 = fragmentActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences2 == null ? null : sharedPreferences2.edit();
                        if (editor != null) {
                            editor.putInt("request_post_notifications_times", i2 + 1);
                            editor.apply();
                        }
                    }
                    // The dialog is dismissed after either path, but only while the activity is
                    // present.
                    suggestPostNotificationDialog.dismissSafely(fragmentActivity);
                    return;
                }
                return;
            case 6:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                privacyPolicyActivity.finish();
                return;
            case 7:
                CleanGuideActivity cleanGuideActivity = (CleanGuideActivity) this.target;
                cleanGuideActivity.finish();
                return;
            // Any action code other than 0 to 7 lands here and expects a CommonTipActivity.
            default:
                CommonTipActivity commonTipActivity = (CommonTipActivity) this.target;
                commonTipActivity.finish();
                return;
        }
    }
}
