/*
 * Listens to the slide-down animation of the anti-killed dialog fragment. The image is hidden as
 * soon as the slide starts. When the slide ends, the same view starts the fragment's slide-up
 * animation, whose end continues the loop.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

//下滑动画监听
public final class SlideDownAnimationListener implements Animation.AnimationListener {

    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment
            fragment;

    public SlideDownAnimationListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment
                                       fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // GONE also removes the image from layout while the view slides.
        fragment.imageView.setVisibility(View.GONE);
    }

    // 动画执行结束后滑回到初始位置
    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.animatedView.startAnimation(fragment.slideUpAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
