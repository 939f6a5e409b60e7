package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.r_2;

import dialog.BaseDialogFragment;

import tip.skill.tech.ora.R;

import version.VersionInfo;

public class TipDialogFragment extends BaseDialogFragment {
	
	@Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = this.A;
        if (args != null && q() != null) {
            // The version details are read from the arguments under the "versionInfo" key.
            VersionInfo versionInfo = (VersionInfo) args.getParcelable("versionInfo");
            if (versionInfo != null) {
                Button updateButton = (Button) View.inflate(q(), R.layout.dialog_update, null).findViewById(R.id.btn_positive);
                AppSingleton.getInstance();
                throw null;
            }
        }
        // The task is posted to the main thread, so it runs only after this method has returned
        // the dialog.
        new Handler(Looper.getMainLooper()).post(new r_2(12, this));
        return new BaseDialogFragment.DialogBuilder(q()).create();
    }

	@Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.X = true;
		Context context = q();
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            float screenWidthDp = 0.0F;
            if (configuration != null) {
                // In landscape (orientation 2) the smaller of width and height is used; otherwise
                // the height is used. For example, landscape 800x400 gives 400. The value stays 0
                // when there is no configuration.
                screenWidthDp = configuration.orientation == 2 ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp) : configuration.screenHeightDp;
            }
            if (screenWidthDp >= 500.0F) {
                
            }
        }
        throw null;
    }
}
