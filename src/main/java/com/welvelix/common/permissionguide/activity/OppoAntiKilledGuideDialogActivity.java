/*
 * Shows the Oppo variant of the anti-killed guide. showDialog opens a non-cancelable fragment,
 * which builds a big dialog with a custom title layout bound by TitleCallback. Its HTML message
 * names the protected app in a fixed first line and in a second line chosen by the platform
 * version. Dismissing the dialog finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;

import base.BaseActivity;
import dialog.BaseDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import handlers.TitleCallback;
import ora.tips.application.MainApplication;
import tip.skill.tech.ora.R;

public class OppoAntiKilledGuideDialogActivity extends BaseActivity {

    @Override
    public final void showDialog() {
        OppoAntiKilledDialogFragment fragment = new OppoAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class OppoAntiKilledDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<OppoAntiKilledGuideDialogActivity> {
        public static final int DEFAULT_MODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast throws ClassCastException if the provider is not a
            // MainApplication.AppInfoProvider.
            MainApplication.AppInfoProvider protectAppProvider
                    = (MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider();

            String appName = protectAppProvider.getAppName();

            // The first line ends in an HTML <br>, so after Html.fromHtml the version-specific
            // line starts on a new line.
            String content =
                    getString(R.string.dialog_msg_oppo_how_to_anti_killed_1,
                            appName) + "<br>";

            // Android O is API 26. A device on API 25 gets the _2_1 text, and a device on API 26
            // or later gets _2_2.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                content += getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_1, appName);
            } else {
                content += getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_2, appName);
            }

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                // TitleCallback receives the constant 6 and the cast provider.
                TitleCallback viewCallback
                        = new TitleCallback(6, protectAppProvider);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_oppo;
                builder.titleViewCallback = viewCallback;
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
            // Finishing is skipped when the fragment is no longer attached.
            if (activity != null) {
                activity.finish();
            }
        }


    }
}
