package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import base.BaseActivity;
import binders.AnimatedTitleViewBinder;
import dialog.BaseDialogFragment;
import dialog.BaseDialogFragment.DialogBuilder;
import dialog.BaseDialogFragment.DialogSize;
import ad.PermissionCenter;
import ora.tips.application.MainApplication;
import tip.skill.tech.ora.R;

public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends BaseActivity {

    @Override
    public final void showDialog() {
        MiuiOldAndHuaweiNewAntiKilledDialogFragment fragment = new MiuiOldAndHuaweiNewAntiKilledDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MiuiOldAndHuaweiNewAntiKilledDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {
        /**
         * Loop of this dialog: slideDownTask slides the view down and hides the image. The view
         * then slides back up and the image shows. Three seconds later the task runs again. This
         * repeats until onStop cancels it.
         */
        public static final int INITIAL_STATE = 0;
        public View animatedView;
        public ImageView imageView;
        public Animation slideDownAnimation;
        public Animation slideUpAnimation;
        /**
         * A single shared instance, so that removeCallbacks in onStop cancels both the 2 s first post
         * and every 3 s repost by identity.
         */
        public final SlideDownRunnable slideDownTask = new SlideDownRunnable();

        @Override
        public final void onStart() {
            super.onStart();
            // The first slide waits 2000 ms. animatedView must already be set when this runs, or
            // this throws NullPointerException.
            animatedView.postDelayed(slideDownTask, 2000L);
        }

        @Override
        public final void onStop() {
            // The running animation is stopped and pending posts are dropped before super.onStop().
            // Otherwise the loop could restart an animation afterwards.
            animatedView.clearAnimation();
            animatedView.removeCallbacks(slideDownTask);
            super.onStop();
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Cast to MainApplication.AppInfoProvider. A different provider type fails here.
            MainApplication.AppInfoProvider provider = (MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider();

            String content = getString(R.string.dialog_msg_miui_how_to_anti_killed_1)
                    + "<br>"
                    + getString(R.string.dialog_msg_miui_how_to_anti_killed_2, provider.getAppName());

            // The runnable and both animation listeners read these fields. They must be loaded
            // before the first slide runs.
            slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_down);
            slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_up);

            DialogBuilder builder = new DialogBuilder(getContext());
            {
                // The binder receives this fragment, so it can reach the fragment's public view
                // and animation fields.
                AnimatedTitleViewBinder viewCallback = new AnimatedTitleViewBinder(this, provider);
                builder.titleLayoutRes = R.layout.dialog_title_anti_killed_miui;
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
            // Dismiss also finishes the host, when a non-null activity is returned.
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        // 动画Runnable
        public final class SlideDownRunnable implements Runnable {
            @Override
            public void run() {
                // Slides from wherever the view is. Each run restarts the slide-down animation.
                animatedView.startAnimation(slideDownAnimation);
            }
        }
    }
}
