/*
 * Hosts a non-cancelable guide dialog in its own activity. showDialog creates the fragment and
 * shows it. The fragment builds a big dialog whose title comes from a custom layout, bound by a
 * ViewCallback over the permission center's provider, with a two-part HTML message and a "got it"
 * button. Dismissing the dialog finishes the host activity, so the activity lasts only as long as
 * the dialog.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.text.Html;

import base.BaseActivity;
import app.color.ViewCallback;
import dialog.BaseDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import fa.AppInfoSource;
import tip.skill.tech.ora.R;

public class HuaweiAntiKilledGuideDialogActivity extends BaseActivity {
    @Override
    public final void showDialog() {
        HuaweiAntiKilledDialogFragment fragment = new HuaweiAntiKilledDialogFragment();
        // Back presses and taps outside the dialog do not dismiss it.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class HuaweiAntiKilledDialogFragment extends BaseDialogFragment {
        public static final int DEFAULT_MODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            AppInfoSource huaweiAntiKilledProvider = PermissionCenter.getInstance().getProvider();

            // The two parts are joined with an HTML <br> because the text goes through
            // Html.fromHtml, which would treat a plain newline as a space.
            String content = getString(R.string.dialog_msg_huawei_how_to_anti_killed_1) + "<br>" +
                    getString(R.string.dialog_msg_huawei_how_to_anti_killed_2);

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                ViewCallback viewCallback = new ViewCallback(huaweiAntiKilledProvider);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_huawei;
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
            // getActivity() returns null once the fragment is detached, so the check skips
            // finishing in that case instead of throwing.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
