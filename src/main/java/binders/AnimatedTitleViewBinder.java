/*
 * onInitView first tints and fills the title from the provider, then stores the app row and the
 * hint image on the fragment, then attaches a listener to each of the fragment's two animations.
 * Both animations must therefore already exist on the fragment when this runs.
 */
package binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.permissionguide.activity.ImageRevealAnimationListener;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.SlideDownAnimationListener;

import dialog.BaseDialogFragment;

import ora.tips.application.MainApplication;

import tip.skill.tech.ora.R;

/**
 * Fills the animated anti-killed title (panel colour, app icon and name) and hands the app row
 * and the hint image to the fragment, whose slide-down and slide-up animations loop through the
 * two listeners.
 */
public final class AnimatedTitleViewBinder implements BaseDialogFragment.DialogBuilder.ViewInitializer {
    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment fragment;
    public final MainApplication.AppInfoProvider provider;

    public AnimatedTitleViewBinder(
            MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment fragment,
            MainApplication.AppInfoProvider provider) {
        this.fragment = fragment;
        this.provider = provider;
    }

    @Override
    public final void onInitView(View view) {
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(provider.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(provider.getAppIcon());
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(provider.getAppName());
        // Both views are stored on the fragment before either listener is created, so they are in
        // place by the time the listeners are attached.
        fragment.animatedView = view.findViewById(R.id.v_app_item);
        fragment.imageView = view.findViewById(R.id.iv_hint);
        // Each listener receives the fragment itself, not the views, so it works on whatever the
        // fragment's fields hold at that moment.
        fragment.slideDownAnimation.setAnimationListener(new SlideDownAnimationListener(fragment));
        fragment.slideUpAnimation.setAnimationListener(new ImageRevealAnimationListener(fragment));
    }
}
