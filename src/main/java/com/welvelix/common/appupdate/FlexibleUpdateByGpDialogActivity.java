/*
 * Shows a dialog fragment on top of a bare host activity and ties the two lifetimes together.
 * Tapping the empty host content finishes the activity, and dismissing the dialog finishes the
 * host unless it is already finishing. The fragment wires its two buttons to listeners built with
 * ids 0 and 1 and itself as the target.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import dialog.BaseDialogFragment;
import tip.skill.tech.ora.R;
import v6.TypedClickListener;
import app.ui.ViewClickListener;

public class FlexibleUpdateByGpDialogActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final View view = new LinearLayout(this);
        view.setOnClickListener((View v) -> finish());
        setContentView(view);
        new FlexibleUpdateByGpDialogActivity.UpdateByGpDialogFragment().showSafely(this, "UpdateByGpFlexibleDialogFragment");
    }
    
    public static class UpdateByGpDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<FlexibleUpdateByGpDialogActivity> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View view = inflater.inflate(R.layout.dialog_update_by_gp_flexible, container, false);
            view.findViewById(R.id.btn_ok)
                .setOnClickListener(new ViewClickListener(0, this));
            view.findViewById(R.id.btn_cancel)
                .setOnClickListener(new TypedClickListener(1, this));
            return view;
        }
        
        @Override
        public void onDismiss(final DialogInterface dialog) {
            Activity activity = getActivity();
            // The isFinishing check avoids a second finish when the host is already closing, for
            // example after its view was tapped; the host is finished before super.onDismiss runs.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            super.onDismiss(dialog);
        }
    }
}
