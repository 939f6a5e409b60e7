/*
 * Each run builds a new AnimatorSet from the view's five parts and its density, so changes to
 * those fields take effect on the next cycle. The loop stops when animationEnabled is cleared, or
 * when the view leaves the window as a cycle ends.
 */
package ed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import guideview.GuideAnimationRunnable;

/**
 * Plays the tap-and-enable guide once and posts itself again, 1 s after the end, while the
 * animation is enabled and the view is on screen.
 */
public final class GuideAnimationStarter implements Runnable {
    public final PermissionGuideView guideView;

    public GuideAnimationStarter(PermissionGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        final PermissionGuideView view = guideView;
        // This is checked first so that a repost firing after the flag was cleared starts nothing.
        if (!view.animationEnabled) {
            return;
        }
        AnimatorSet animator = GuideAnimationRunnable.buildGuideAnimation(view.introView, view.grantView,
            view.toggleView, view.rippleView, view.handView, view.density);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The window check stops reposting once the view is detached, so a removed view
                // isn't kept animating.
                if (view.animationEnabled && view.isAttachedToWindow()) {
                    view.postDelayed(GuideAnimationStarter.this, 1000L);
                }
            }
        });
        animator.start();
    }
}
