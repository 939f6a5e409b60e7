/*
 * Shows the OnePlus variant of the anti-killed guide. showDialog opens a non-cancelable dialog
 * fragment, which builds a big dialog. The title comes from a custom layout bound by a
 * MultiTypeCallback over the permission center's provider, and the message is two fixed strings
 * joined as HTML. Dismissing the dialog finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.text.Html;

import base.BaseActivity;
import app.color.MultiTypeCallback;
import dialog.BaseDialogFragment.BaseTypedDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import fa.AppInfoSource;
import tip.skill.tech.ora.R;

public class OnePlusAntiKilledGuideDialogActivity extends BaseActivity {
    @Override
    public final void showDialog() {
        OnePlusAntiKilledDialogFragment fragment = new OnePlusAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class OnePlusAntiKilledDialogFragment extends BaseTypedDialogFragment {
        public static final int DEFAULT_MODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The provider is kept as the plain AppInfoSource with no cast, because only the title
            // callback uses it and the message contains no app name.
            AppInfoSource oneplusAntiKilledProvider = PermissionCenter.getInstance().getProvider();

            String content = getString(R.string.dialog_msg_oneplus_how_to_anti_killed_1) + "<br>" +
                    getString(R.string.dialog_msg_oneplus_how_to_anti_killed_2);

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                // The callback receives the constant 10 and the uncast provider.
                MultiTypeCallback viewCallback
                        = new MultiTypeCallback(10, oneplusAntiKilledProvider);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_oneplus;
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
            // getActivity() is null after detachment, so finishing happens only while the fragment
            // is still attached.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
