/*
 * Builds the update-prompt dialog from a VersionInfo passed in the fragment arguments under
 * "versionInfo", with its version name in the title and its description in the body. When the
 * arguments, the host activity or the VersionInfo is missing, it posts a dismiss task to the main
 * thread and returns an empty dialog, so the fragment closes itself right after creation.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.DialogDismissRunnable;

import dialog.BaseDialogFragment;

import stickyheader.MarketLauncher;

import tip.skill.tech.ora.R;

import version.VersionInfo;

public class TipDialogFragment extends BaseDialogFragment {
	
	@Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && getActivity() != null) {
            VersionInfo versionInfo = (VersionInfo) args.getParcelable("versionInfo");
            if (versionInfo != null) {
                View view = View.inflate(getActivity(), R.layout.dialog_update, null);
                Button updateButton = (Button) view.findViewById(R.id.btn_positive);
                AppSingleton.getInstance();
                ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.update_dialog_title, versionInfo.versionName));
                ((TextView) view.findViewById(R.id.tv_desc)).setText(versionInfo.description);
                // Update opens this app's store page (the store app first, else the web page).
                updateButton.setOnClickListener(v -> {
                    String packageName = getActivity().getPackageName();
                    if (!MarketLauncher.tryLaunch(getActivity(), MarketLauncher.createIntent(MarketLauncher.MarketType.Market, packageName))) {
                        MarketLauncher.tryLaunch(getActivity(), MarketLauncher.createIntent(MarketLauncher.MarketType.GooglePlay, packageName));
                    }
                    // Allowing state loss avoids an IllegalStateException if the click arrives
                    // after the activity has saved its state.
                    dismissAllowingStateLoss();
                });
                BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(getActivity());
                builder.customView = view;
                return builder.create();
            }
        }
        // The dismiss is posted because onCreateDialog must still return a Dialog; the empty
        // builder result fills that role until the posted task runs.
        new Handler(Looper.getMainLooper()).post(new DialogDismissRunnable(12, this));
        return new BaseDialogFragment.DialogBuilder(getActivity()).create();
    }

	@Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
		Context context = getActivity();
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            float screenWidthDp = 0.0F;
            if (configuration != null) {
                // In landscape (orientation 2) the smaller screen dimension is used, otherwise the
                // height. For example, a landscape screen of 800x400 dp gives 400.
                screenWidthDp = configuration.orientation == 2 ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp) : configuration.screenHeightDp;
            }
            if (screenWidthDp >= 500.0F) {
                
            }
        }
    }
}
