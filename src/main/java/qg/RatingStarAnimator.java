/*
 * A delayed task that switches the smile and cry Lottie views to match a star click. Five stars
 * shows and plays the smile; fewer shows and plays the cry, and cancels the animation that is
 * hidden. RatingStarClickListener posts it with the index of the star that was clicked.
 */
package qg;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class RatingStarAnimator implements Runnable
{
    public final RateStarsDialog rateDialog;
    public final int starIndex;
    public final LottieAnimationView smileView;
    public final LottieAnimationView cryView;

    public RatingStarAnimator(RateStarsDialog d,
            int starIndex,
            LottieAnimationView smileView,
            LottieAnimationView cryView) {
        this.rateDialog = d;
        this.starIndex = starIndex;
        this.smileView = smileView;
        this.cryView = cryView;
    }

    @Override
    public final void run()
    {
        // Only react if the rating was not changed again in the meantime
        if (rateDialog.currentRating != (starIndex + 1)) return;

        // At this point currentRating equals starIndex + 1, so show is true only for the fifth
        // star (index 4).
        final boolean show = rateDialog.currentRating > 4;
        smileView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        cryView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (show)
        {
            // The isAnimating check keeps a second click on the same rating from restarting an
            // animation that is already playing.
            if (!smileView.isAnimating()) smileView.playAnimation();
            cryView.cancelAnimation();
        }
        else
        {
            if (!cryView.isAnimating()) cryView.playAnimation();
            smileView.cancelAnimation();
        }
    }
}
