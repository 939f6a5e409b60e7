/*
 * Listens to the slide-up animation of the anti-killed dialog fragment. When the slide ends, the
 * fragment's image is shown and the fragment's single shared slideDownTask is posted again on its
 * animated view after 3000 ms, which keeps the loop going.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

//上滑动画监听
public final class ImageRevealAnimationListener implements Animation.AnimationListener {
    /**
     * The listener reads these fields only when callbacks fire, so the fragment's imageView,
     * animatedView and slideDownTask must be set before the animation ends.
     */
    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment
            fragment;

    public ImageRevealAnimationListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment
                                         fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    // 动画执行结束后显示图片，3秒后再次执行下滑动画
    @Override
    public final void onAnimationEnd(Animation animation) {
        // 滑上动画结束便显示提示图片
        fragment.imageView.setVisibility(View.VISIBLE);
        // 延时3s执行滑回之前的动画
        fragment.animatedView.postDelayed(fragment.slideDownTask,3000L);
    }

    /**
     * Repeat is unused. Each cycle is restarted by the posted slideDownTask, which onStop cancels.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
