/*
 * Loops a tutorial animation on a RuntimePermissionGuideView. run checks the view's isRunning
 * flag, builds one pass with buildGuideAnimation from the view's child views and density, stores
 * the set in view.animator and starts it. When a pass ends with the flag still set, the same
 * runnable is posted again. Clearing isRunning ends the loop after the current pass. Each pass
 * first resets every view it touches, so a pass doesn't depend on where the last one stopped.
 */
package guideview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.RuntimePermissionGuideView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

/**
 * Plays the runtime-permission guide once and posts itself again, 1 s after the end, while the
 * view is running.
 */
public final class GuideAnimationRunnable implements Runnable {
    public final RuntimePermissionGuideView guideView;

    public GuideAnimationRunnable(RuntimePermissionGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        // Captured as final so the anonymous listener below can reach it.
        final RuntimePermissionGuideView view = guideView;
        // Checked before anything is built, so a post that lands after the guide stopped does
        // nothing.
        if (!view.isRunning) {
            return;
        }
        AnimatorSet animator = buildGuideAnimation(view.permissionIntroView, view.grantPermissionView,
            view.permissionToggle, view.descRipple, view.handIcon, view.density);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again at the end because the flag may have been cleared during the pass.
                if (view.isRunning) {
                    // The runnable reposts itself, so each instance drives a single chain; the
                    // next pass starts 1000 ms after this one ends, plus its own 300 ms start
                    // delay.
                    view.postDelayed(GuideAnimationRunnable.this, 1000L);
                }
            }
        });
        // Stored on the view so the view holds the set that is playing.
        view.animator = animator;
        animator.start();
    }

    /**
     * One pass of the find-and-toggle guide: the hand moves onto the item in the intro page and
     * taps it (ripple), the grant page replaces the intro, and the hand taps the toggle, which
     * slides on with a pulse.
     */
    public static AnimatorSet buildGuideAnimation(final View introView, final View grantView,
                                                  final ToggleView toggleView, final RippleView rippleView,
                                                  final ImageView handView, float density) {
        // Resets the start state: intro page shown, ripple and toggle off, hand back at its layout
        // position. The animators below start from these values.
        introView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the grant page in layout, so the toggle coordinates
        // read further down are already valid.
        grantView.setVisibility(View.INVISIBLE);
        rippleView.rippling = false;
        rippleView.highlighted = false;
        toggleView.checked = false;
        toggleView.pressed = false;
        toggleView.setProgress(0f);
        handView.setTranslationX(0f);
        handView.setTranslationY(0f);

        // Hand onto the middle of the item to tap, then a short press.
        float itemX = introView.getLeft() + rippleView.getLeft() + rippleView.getWidth() / 2f;
        float itemY = introView.getTop() + rippleView.getTop() + rippleView.getHeight() / 2f;
        // The hand's target point is a third across and a fifth down its image. Example: a 90x100
        // hand at left 10, top 20 has its point at (40, 40), and an item centre at (200, 300) then
        // gives translations of 160 and 260.
        float handX = handView.getLeft() + handView.getWidth() / 3f;
        float handY = handView.getTop() + handView.getHeight() / 5f;
        AnimatorSet toItem = new AnimatorSet();
        // Both axes move together from zero, so the point reaches the item centre after 600 ms.
        toItem.playTogether(
            ObjectAnimator.ofFloat(handView, "translationX", 0f, itemX - handX),
            ObjectAnimator.ofFloat(handView, "translationY", 0f, itemY - handY));
        toItem.setDuration(600L);

        // Runs from 0 to 1 over 500 ms, fading the highlight out as the ripple grows.
        ValueAnimator ripple = ValueAnimator.ofFloat(0f, 1f);
        ripple.setDuration(500L);
        ripple.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                rippleView.rippling = true;
                rippleView.highlighted = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rippleView.rippling = false;
                rippleView.highlighted = false;
                // The page swap happens when the tap ripple ends, just before the hand sets off
                // for the toggle.
                introView.setVisibility(View.INVISIBLE);
                grantView.setVisibility(View.VISIBLE);
            }
        });
        ripple.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Alpha falls from 255 to 0; for example, fraction 0.4 gives Math.round(255 * 0.6) =
            // 153.
            rippleView.setHlAlpha(Math.round(255 * (1f - fraction)));
            rippleView.setFraction(fraction);
        });

        // Hand onto the toggle, which then slides on.
        float toggleX = grantView.getLeft() + toggleView.getLeft() + toggleView.getWidth() / 2f;
        float toggleY = grantView.getTop() + toggleView.getTop() + toggleView.getHeight() / 2f;
        AnimatorSet toToggle = new AnimatorSet();
        toToggle.playTogether(
            ObjectAnimator.ofFloat(handView, "translationX", itemX - handX, toggleX - handX),
            ObjectAnimator.ofFloat(handView, "translationY", itemY - handY, toggleY - handY + 4 * density));
        toToggle.setDuration(400L);

        ValueAnimator toggle = ValueAnimator.ofFloat(0f, 1f);
        toggle.setDuration(600L);
        toggle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // checked is set when the slide starts, and progress then climbs from 0 to 1 over
                // 600 ms.
                toggleView.checked = true;
            }
        });
        toggle.addUpdateListener(animation -> toggleView.setProgress((float) animation.getAnimatedValue()));

        AnimatorSet animatorSet = new AnimatorSet();
        // Plays move, tap, move, slide in turn; with the 300 ms start delay one pass lasts 300 +
        // 600 + 500 + 400 + 600 = 2400 ms.
        animatorSet.playSequentially(toItem, ripple, toToggle, toggle);
        animatorSet.setStartDelay(300L);
        return animatorSet;
    }
}
