/*
 * Hosts a TipDialogFragment subclass in an otherwise empty activity and finishes the activity once
 * the dialog is dismissed. The VersionInfo from the launch intent is handed to the fragment as its
 * argument.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import base.BaseActivity;
import v6.TypedClickListener;
import app.ui.TipDialogFragment;
import presenter.ActivityPresenter;
import version.VersionInfo;

public class UpdateDialogActivity extends BaseActivity<ActivityPresenter> {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final View view = new LinearLayout(this);
        view.setOnClickListener(new TypedClickListener(2, this));
        setContentView(view);
        final VersionInfo versionInfo = getIntent().getParcelableExtra("version_info");
        final UpdateDialogActivity.UpdateDialogFragment fragment = new UpdateDialogActivity.UpdateDialogFragment();
        final Bundle args = new Bundle();
        // The intent extra is read under "version_info" but stored for the fragment under
        // "versionInfo", so whatever reads the arguments must use the second key.
        args.putParcelable("versionInfo", versionInfo);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "UpdateDialogFragmentInDialogActivity");
    }
    
    public static class UpdateDialogFragment extends TipDialogFragment {
        @Override
        public void onDismiss(final DialogInterface dialog) {
            // super.onDismiss runs first and the host is finished after it; the null check covers
            // a fragment already detached from its activity.
            super.onDismiss(dialog);
            final Activity hostActivity = getActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }
    }
}
