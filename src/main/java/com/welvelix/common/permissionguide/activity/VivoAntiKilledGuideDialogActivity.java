/*
 * Shows the Vivo variant of the anti-killed guide. showDialog opens a non-cancelable dialog
 * fragment, which builds a big dialog with a custom title layout bound by TitleViewBinder and a
 * message of two fixed strings joined as HTML. Dismissing the dialog finishes the host activity.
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
import fa.AppInfoSource;
import tip.skill.tech.ora.R;

public class VivoAntiKilledGuideDialogActivity extends BaseActivity {
    @Override
    public final void showDialog() {
        VivoAntiKilledDialogFragment fragment = new VivoAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class VivoAntiKilledDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment {
        public static final int DEFAULT_MODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The provider is kept uncast, because only the title binder uses it and the message
            // names no app.
            AppInfoSource vivoAntiKilledProvider = PermissionCenter.getInstance().getProvider();

            String content =
                    getString(R.string.dialog_msg_vivo_how_to_anti_killed_1) + "<br>" +
                            getString(R.string.dialog_msg_vivo_how_to_anti_killed_2);

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                // Mode 1 is passed here rather than DEFAULT_MODE (0), which the Meizu dialog
                // passes to the same binder.
                TitleViewBinder viewCallback =
                        new TitleViewBinder(vivoAntiKilledProvider, 1);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_vivo;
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
            // Finishing is skipped when the fragment is no longer attached to an activity.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
