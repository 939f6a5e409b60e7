/*
 * Shows a five-star rating dialog whose stars, per-star click listeners and smile and cry
 * animations are wired up in onCreateDialog, while onStart sizes the window and logs that it was
 * shown. Star clicks store the chosen count in currentRating. submitRating then acts on the count
 * it is given: zero shakes the stars, five opens a market listing, and any other value opens an
 * email chooser. Any non-zero submission saves a never-show flag in the "main" preferences, logs
 * an analytics event and dismisses the dialog. Back presses and outside touches do not close it.
 */
package qg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import be.LayoutDirectionUtils;

import com.airbnb.lottie.LottieAnimationView;

import hg.DeviceInfoHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kd.AnalyticsTracker;

import stickyheader.MarketLauncher;

import dialog.BaseDialogFragment;

import tip.skill.tech.ora.R;

import app.util.AppUtils;

import app.ui.DispatchClickListener;
import app.ui.ViewClickListener;

public class RateStarsDialog extends BaseDialogFragment
{
    /**
     * Zero means no star chosen yet; clicking star i sets i+1, so chosen ratings run from 1 to 5.
     */
    public static final int DEFAULT_RATING = 0;

    public View rateContainer;
    /**
     * Written by RatingStarClickListener and compared by the delayed RatingStarAnimator, which
     * does nothing if a newer click has changed it.
     */
    public volatile int currentRating = DEFAULT_RATING;

    @Override
    public final void onStart()
    {
        super.onStart();
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // Each side gets a 30dp margin: with a 1080 px screen and dpToPx returning 90, the window
        // is 1080 - 180 = 900 px wide.
        final int margin = AppUtils.dpToPx(30.0F);
        window.getDecorView().setPadding(margin, 0, margin, 0);
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LayoutDirectionUtils.getScreenSize(getContext()).x - margin * 2,
                LayoutParams.WRAP_CONTENT);
        // onStart runs again whenever the fragment restarts, so this event can be logged more than
        // once per dialog.
        AnalyticsTracker.getInstance().logEvent("shown_rate_stars", null);
    }

    @Override
    @SuppressLint("InflateParams")
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final View contentView = View.inflate(getContext(), R.layout.fragment_dialog_rate_star, null);

        final TextView titleText = contentView.findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.th_dialog_title_rate_stars, getString(R.string.app_name)));

        final TextView ratingText = contentView.findViewById(R.id.tv_content);

        final LottieAnimationView smileAnimation = contentView.findViewById(R.id.lav_anim_smile);
        // Each Lottie view gets its own image folder and matching JSON, so the smile and cry
        // animations load separate assets.
        smileAnimation.setImageAssetsFolder("lottie/rate/rate_smile/images");
        smileAnimation.setAnimation("lottie/rate/rate_smile/data.json");

        final LottieAnimationView cryAnimation = contentView.findViewById(R.id.lav_anim_cry);
        cryAnimation.setImageAssetsFolder("lottie/rate/rate_cry/images");
        cryAnimation.setAnimation("lottie/rate/rate_cry/data.json");

        // Grows a star to 120% around its centre, then REVERSE with one repeat brings it back: 180
        // ms each way, 360 ms in all.
        final ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(1);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setDuration(180L);

        rateContainer = contentView.findViewById(R.id.v_rate_container);

        // List order defines the rating: the star at index i means rating i+1, and the click
        // listener fills every star up to that index.
        final ArrayList<ImageView> stars = new ArrayList<>();
        stars.add((ImageView) contentView.findViewById(R.id.iv_star_1));
        stars.add((ImageView) contentView.findViewById(R.id.iv_star_2));
        stars.add((ImageView) contentView.findViewById(R.id.iv_star_3));
        stars.add((ImageView) contentView.findViewById(R.id.iv_star_4));
        stars.add((ImageView) contentView.findViewById(R.id.iv_star_5));

        for (int i = 0, starSize = stars.size(); i < starSize; i++)
        {
            final ImageView star = stars.get(i);
            // All five listeners share the same star list, text view, scale animation and Lottie
            // views.
            star.setOnClickListener(new RatingStarClickListener(this, i,
                    ratingText, stars, scaleAnim,
                    smileAnimation, cryAnimation));
        }

        contentView.findViewById(R.id.btn_primary).setOnClickListener(new DispatchClickListener(6, this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new ViewClickListener(8, this));

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogNoTitleTranslucent);
        builder.setView(contentView);
        builder.setCancelable(false);

        return builder.create();
    }

    /**
     * ratingStars is expected in 0..5, where 0 (DEFAULT_RATING) means nothing was chosen.
     */
    public void submitRating(int ratingStars)
    {
        final FragmentActivity activity = getActivity();

        // No star selected yet: shake the stars as a hint
        if (ratingStars == DEFAULT_RATING)
        {
            rateContainer.startAnimation(AnimationUtils.loadAnimation(activity,
                    R.anim.th_shake));
            return;
        }

        // The flag is written before the branch, so a low rating and a five-star rating both set
        // it.
        final SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = (prefs == null ? null : prefs.edit());
        if (editor != null)
        {
            editor.putBoolean("rate_never_show", true);
            editor.apply();
        }

        final AnalyticsTracker tracker;
        final String action;
        // Only a full five stars goes to the store listing; ratings 1 to 4 go to email feedback
        // instead.
        if (ratingStars >= 5)
        {
            final String pkg = activity.getPackageName();
            final Intent marketIntent = MarketLauncher.createIntent(MarketLauncher.MarketType.Market, pkg);
            // Tries the Market intent first and falls back to the GooglePlay intent; the toast
            // appears only when both launches fail.
            if (!MarketLauncher.tryLaunch(activity, marketIntent))
            {
                final Intent appIntent = MarketLauncher.createIntent(MarketLauncher.MarketType.GooglePlay, pkg);
                if (!MarketLauncher.tryLaunch(activity, appIntent))
                {
                    Toast.makeText(activity,
                            activity.getString(R.string.th_dialog_content_open_android_market_failed),
                            Toast.LENGTH_LONG).show();
                }
            }
            tracker = AnalyticsTracker.getInstance();
            action = "click_rate_stars_5";
        }
        else
        {
            final Context context = getActivity();
            // Locale.US keeps ASCII digits and a fixed pattern whatever the device language.
            final String time = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss", Locale.US).format(new Date());
            final String subject = "[OraTips][" + DeviceInfoHelper.getDeviceInfo(context) + "][" + time + "]";
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
            final Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@mail.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.title_send_email)));
            tracker = AnalyticsTracker.getInstance();
            action = "click_rate_stars_not_5";
        }

        // Both branches set tracker and action, so one event is logged per non-zero submission,
        // followed by dismissal.
        tracker.logEvent(action, null);
        dismissSafely(activity);
    }
}
