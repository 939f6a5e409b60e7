/*
 * Shows a one-button guide dialog with a title image and a message over this activity, and
 * finishes the activity when the dialog is dismissed.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.content.res.AppCompatResources;

import base.BaseActivity;
import dialog.BaseDialogFragment;
import tip.skill.tech.ora.R;

public class DataDocumentGuideDialogActivity extends BaseActivity {
    @Override
    public void showDialog() {
        new DocumentGuideDialogFragment().showSafely(this, "DocumentGuideDialogFragment");
    }
    
    public static class DocumentGuideDialogFragment extends BaseDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The host activity is the context for the builder, the drawable and the string, so
            // this must run while the fragment is attached.
            final Context context = getActivity();
            final DialogBuilder builder = new DialogBuilder(context);
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.titleImage = AppCompatResources.getDrawable(context, R.drawable.img_document_access_guide);
            builder.message = context.getString(R.string.dialog_msg_click_bottom_button);
            builder.setPositiveButton(R.string.ok, null);
            return builder.create();
        }
        
        @Override
        public void onDismiss(final DialogInterface dialog) {
            // super.onDismiss runs before the host is finished; the null check covers a fragment
            // already detached from its activity.
            super.onDismiss(dialog);
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
