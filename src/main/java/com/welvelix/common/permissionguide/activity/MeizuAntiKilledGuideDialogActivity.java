/*
 * Shows the Meizu variant of the anti-killed guide. The activity's showDialog puts up a
 * non-cancelable fragment. The fragment builds a big dialog from a custom title layout bound by
 * TitleViewBinder, an HTML message that names the protected app twice, and a "got it" button.
 * Dismissing the dialog finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.text.Html;

import base.BaseActivity;
import binders.TitleViewBinder;
import dialog.BaseDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import ora.tips.application.MainApplication;
import tip.skill.tech.ora.R;

public class MeizuAntiKilledGuideDialogActivity extends BaseActivity {
    @Override
    public final void showDialog() {
        MeizuAntiKilledDialogFragment fragment = new MeizuAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MeizuAntiKilledDialogFragment extends BaseDialogFragment {
        public static final int DEFAULT_MODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast throws ClassCastException if the permission center's provider is not a
            // MainApplication.AppInfoProvider, and getAppName is reachable only through this type.
            MainApplication.AppInfoProvider protectAppProvider
                    = (MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider();
            String appName = protectAppProvider.getAppName();
            // The same app name fills the format argument of both strings, which are then joined
            // with an HTML <br> before Html.fromHtml parses them.
            String content = getString(R.string.dialog_msg_meizu_how_to_anti_killed_1,
                    appName) + "<br>" +
                    getString(R.string.dialog_msg_meizu_how_to_anti_killed_2, appName);

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                // The binder gets DEFAULT_MODE, which is 0, together with the cast provider.
                TitleViewBinder viewCallback = new TitleViewBinder(protectAppProvider, DEFAULT_MODE);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_meizu;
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
            if (activity != null) {
                // The activity is finished only while the fragment is still attached.
                activity.finish();
            }
        }
    }
}
