/*
 * Shows a non-cancelable dialog that walks the user through a tap-then-enable sequence; the dialog
 * is hosted by this activity and closes it on dismiss. showDialog copies the Message, TapOneWord
 * and TapTwoWord extras into the fragment's arguments. onCreateDialog builds an animated
 * PermissionGuideView from them and places it in a dialog with a title and one button.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ed.GuideAnimationStarter;
import ed.PermissionGuideView;
import base.BaseActivity;
import dialog.BaseDialogFragment;
import tip.skill.tech.ora.R;
import app.util.AppUtils;

public class CommonAnimGuideTapAndEnableDialogActivity extends BaseActivity {
    @Override
    public void showDialog() {
        final String message = getIntent().getStringExtra("Message");
        final String tapOneWord = getIntent().getStringExtra("TapOneWord");
        final String tapTwoWord = getIntent().getStringExtra("TapTwoWord");
        final CommonAnimGuideTapAndEnableDialogActivity.TapAndEnableDialogFragment fragment =
                new CommonAnimGuideTapAndEnableDialogActivity.TapAndEnableDialogFragment();
        final Bundle args = new Bundle();
        args.putString("Message", message);
        args.putString("TapOneWord", tapOneWord);
        args.putString("TapTwoWord", tapTwoWord);
        fragment.setArguments(args);
        // While cancelable is off, back presses and touches outside the dialog do not dismiss it.
        fragment.setCancelable(false);
        fragment.showSafely(this, "CommonAnimGuideDialogFragment");
    }
    
    public static class TapAndEnableDialogFragment
            extends BaseDialogFragment.BaseTypedDialogFragment<CommonAnimGuideTapAndEnableDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            final String message = args.getString("Message");
            final String tapOne = args.getString("TapOneWord");
            final String tapTwo = args.getString("TapTwoWord");
            final FragmentActivity hostActivity = getActivity();
            final PermissionGuideView permissionGuideView = new PermissionGuideView(hostActivity);
            // The layout is inflated into the guide view itself, and its child views are then
            // looked up and stored in the view's fields by hand; these fields and the density must
            // be set before the animation starter posted below runs.
            LayoutInflater.from(hostActivity).inflate(R.layout.view_permissions_guide_tap_enable, permissionGuideView);
            permissionGuideView.introView = permissionGuideView.findViewById(R.id.v_permission_intro);
            permissionGuideView.grantView = permissionGuideView.findViewById(R.id.v_grant_permission);
            permissionGuideView.toggleView = permissionGuideView.findViewById(R.id.toggle_permission);
            permissionGuideView.rippleView = permissionGuideView.findViewById(R.id.ripple_desc_permission);
            permissionGuideView.handView = permissionGuideView.findViewById(R.id.iv_hand);
            permissionGuideView.density = permissionGuideView.getResources().getDisplayMetrics().density;
            permissionGuideView.animationEnabled = true;
            // Html.fromHtml turns the message's markup into styled text, while the two tap words
            // are set as plain strings.
            final Spanned title = Html.fromHtml(message);
            final TextView descriptionTextView = permissionGuideView.findViewById(R.id.tv_desc);
            final TextView tipTextView = permissionGuideView.findViewById(R.id.tv_tap_one);
            final TextView tipTextView2 = permissionGuideView.findViewById(R.id.tv_tap_two);
            descriptionTextView.setText(title);
            tipTextView.setText(tapOne);
            tipTextView2.setText(tapTwo);
            // The width matches the parent. The height is fixed at 350 dp converted to pixels.
            permissionGuideView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(350.0f)));
            // Posting defers the animation starter to the UI thread's queue, so it runs after
            // onCreateDialog returns and once the view is attached, not while the dialog is still
            // being built.
            permissionGuideView.post(new GuideAnimationStarter(permissionGuideView));
            final BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.customView = permissionGuideView;
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }
        
        @Override
        public void onDismiss(final DialogInterface dialog) {
            super.onDismiss(dialog);
            // The host is finished after super.onDismiss; the null check covers a fragment already
            // detached from its activity.
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
