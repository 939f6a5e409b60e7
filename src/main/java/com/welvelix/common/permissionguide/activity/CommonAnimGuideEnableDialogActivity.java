/*
 * Shows a full-screen guide with a Lottie animation, an optional app icon and texts taken from
 * intent extras, and closes on the got-it button. Enter and exit transitions are both set to none,
 * and the animation started in onCreate is cancelled in onDestroy.
 */
package com.welvelix.common.permissionguide.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import ad.PermissionCenter;
import base.BaseActivity;
import ora.tips.application.MainApplication;
import tip.skill.tech.ora.R;

public class CommonAnimGuideEnableDialogActivity extends BaseActivity {
    public LottieAnimationView lottieView;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition is suppressed for this activity.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_anim_guide_enable);
        lottieView = findViewById(R.id.lottie_animation);
        final boolean shouldShowAppIcon = getIntent().getBooleanExtra("ShouldShowAppIcon", false);
        final String message = getIntent().getStringExtra("Message");
        final String tapOneWord = getIntent().getStringExtra("TapOneWord");
        findViewById(R.id.btn_got_it).setOnClickListener((View v) -> finish());
        final ImageView iconView = findViewById(R.id.iv_icon);
        if (shouldShowAppIcon) {
            iconView.setVisibility(View.VISIBLE);
            final MainApplication.AppInfoProvider appInfoProvider =
                    (MainApplication.AppInfoProvider) PermissionCenter.getInstance().getProvider();
            // The launcher icon is loaded through the context held by the PermissionCenter
            // provider, which must be a MainApplication.AppInfoProvider or the cast fails.
            iconView.setImageDrawable(ContextCompat.getDrawable(appInfoProvider.appContext, R.drawable.ic_launcher_big));
        }
        else {
            iconView.setVisibility(View.GONE);
        }
        // An empty or null message leaves tv_desc with its layout text; a non-empty one is parsed
        // as HTML.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tv_desc)).setText(Html.fromHtml(message));
        }
        ((TextView) findViewById(R.id.tv_tap_two)).setText(tapOneWord);
        lottieView.playAnimation();
    }
    
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    
    @Override
    public void onDestroy() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        super.onDestroy();
    }
}
