/*
 * Shows the MIUI variant of the anti-killed guide in a non-cancelable dialog fragment hosted by
 * this activity. Here the title is a fixed drawable, not a custom layout with a view callback. The
 * message is a single HTML-parsed string with the protected app's name filled in. Dismissing the
 * dialog finishes the activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import base.BaseActivity;
import dialog.BaseDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import ora.tips.application.MainApplication;
import androidx.appcompat.content.res.AppCompatResources;
import tip.skill.tech.ora.R;

public class MiuiAntiKilledGuideDialogActivity extends BaseActivity {
    @Override
    public final void showDialog() {
        MiuiAntiKilledDialogFragment fragment = new MiuiAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MiuiAntiKilledDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<MiuiAntiKilledGuideDialogActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast throws ClassCastException if the provider is not a
            // MainApplication.AppInfoProvider.
            MainApplication.AppInfoProvider protectAppProvider
                    = (MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider();
            String content = getString(R.string.dialog_msg_miui_how_to_anti_killed_new, protectAppProvider.getAppName());

            Context context = getContext();
            DialogBuilder builder = new DialogBuilder(context);
            {
                int resId = R.drawable.img_miui_anti_kill;
                // AppCompatResources.getDrawable loads the image through AppCompat, which also
                // handles vector resources on older platforms.
                builder.titleImage = AppCompatResources.getDrawable(context, resId);
                builder.size = DialogSize.BIG;
                builder.setTitle(R.string.dialog_title_how_to_anti_killed);
                builder.message = Html.fromHtml(content);
                builder.setPositiveButton(R.string.got_it, null);
            }
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // When the fragment is no longer attached, getActivity() is null and there is nothing
            // to finish.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
