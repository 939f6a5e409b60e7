/*
 * Handles a click on one star. It stores rating starIndex + 1 in the dialog, picks the message,
 * marks the stars up to the clicked one as selected and pulses them. It then posts a
 * RatingStarAnimator 180 ms later to switch the smile or cry animation. Each star has its own
 * instance, and all instances share the same views and scale animation.
 */
package qg;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import tip.skill.tech.ora.R;

public final class RatingStarClickListener implements View.OnClickListener
{
    public final RateStarsDialog rateDialog;
    public final int starIndex;
    public final TextView ratingText;
    public final List<ImageView> stars;
    public final ScaleAnimation scaleAnimation;
    public final LottieAnimationView smileAnimation;
    public final LottieAnimationView cryAnimation;

    public RatingStarClickListener(RateStarsDialog rateDialog,
            int starIndex,
            TextView ratingText,
            ArrayList<ImageView> stars,
            ScaleAnimation scaleAnimation,
            LottieAnimationView smileAnimation,
            LottieAnimationView cryAnimation) {
        this.rateDialog = rateDialog;
        this.starIndex = starIndex;
        this.ratingText = ratingText;
        this.stars = stars;
        this.scaleAnimation = scaleAnimation;
        this.smileAnimation = smileAnimation;
        this.cryAnimation = cryAnimation;
    }

    @Override
    public final void onClick(View view)
    {
        rateDialog.currentRating = starIndex + 1;
        // Ratings 1 to 4 share one message and only 5 gets the other; for example, the third star
        // (index 2) gives rating 3 and the first message.
        ratingText.setText(rateDialog.currentRating <= 4 ? R.string.th_dialog_msg_rate_stars : R.string.th_dialog_msg_rate_stars_5_stars);

        for (int j = 0, starSize = stars.size(); j < starSize; j++)
        {
            final ImageView star = stars.get(j);
            // Clicking index 2 selects stars 0 to 2 and unselects 3 and 4, so choosing a lower
            // rating clears the higher stars.
            final boolean isSelectedStar = j <= starIndex;
            star.setImageResource(isSelectedStar ? R.drawable.ic_vector_star_sel : R.drawable.ic_vector_star_unsel);

            if (isSelectedStar) star.startAnimation(scaleAnimation);
        }

        // The 180 ms delay matches the scale-up half of the pulse; a newer click before then
        // changes currentRating, so this run does nothing.
        view.postDelayed(new RatingStarAnimator(rateDialog, starIndex, smileAnimation, cryAnimation), 180L);
    }
}
