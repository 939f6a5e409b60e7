/*
 * Dialog choice handler for the developer console. The target must be its InstallTimeDialog, and a
 * choice writes the install_time preference and then has the activity show its info again.
 */
package selection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.tips.main.ui.activity.DeveloperActivity;

/**
 * List-dialog choices; kind says whose. Kind 2: the developer console's install-time dialog,
 * where 0 resets the install time and 1 sets it to now.
 */
public final class ListSelectionHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ListSelectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeveloperActivity.InstallTimeDialog installTimeDialog = (DeveloperActivity.InstallTimeDialog) target;
        DeveloperActivity activity = (DeveloperActivity) installTimeDialog.getActivity();
        // A dialog no longer attached to an activity has nowhere to save, so the choice is
        // dropped.
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            // Any choice other than 0 stores the current time in milliseconds. apply writes to
            // disk asynchronously, but the in-memory preferences already hold the new value for a
            // read right after.
            preferences.edit().putLong("install_time", which == 0 ? 0 : System.currentTimeMillis()).apply();
        }
        activity.populateInfo();
    }
}
