/*
 * Shows a non-cancelable star-rating dialog over this activity and finishes the activity when the
 * dialog is dismissed. The nested fragment defers each rating submission to the next main-loop
 * pass, and drops it if the fragment no longer has an activity by then.
 */
package ora.tips.main.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import base.BaseActivity;

import qg.RateStarsDialog;

public class RateStartsActivity extends BaseActivity {
    @Override
    public final void showDialog() {
    try {
        RateStartsActivity.RateStarsDialogFragment rateStarsDialogFragment = new RateStartsActivity.RateStarsDialogFragment();
        rateStarsDialogFragment.setCancelable(false);
        // FragmentManager throws IllegalStateException when the state is already saved; it is
        // swallowed here, so in that case no dialog appears and the activity stays open.
        rateStarsDialogFragment.show(getSupportFragmentManager(), "ActivityRateStarsDialogFragment");
    } catch (IllegalStateException e) {
    }
}

    public static class RateStarsDialogFragment extends RateStarsDialog {
        @Override
        public final void submitRating(final int stars) {
        // Use handler to post to next loop, and check whether the caller Activity is still attached.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getActivity() != null) {
                RateStarsDialogFragment.super.submitRating(stars);
            }
        });
    }

        @Override
        public final void onDismiss(DialogInterface dialog) {
        Activity activity = getActivity();
        // Finishing the host before super.onDismiss ties the activity's lifetime to the dialog's.
        if (activity != null) {
            activity.finish();
        }
        super.onDismiss(dialog);
    }
    }
}
