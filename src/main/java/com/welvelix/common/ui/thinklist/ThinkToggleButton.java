/*
 * A two-state switch drawn as a tinted background image with a thumb image that slides sideways.
 * animateOn and animateOff are the only methods that change state: each tints both images, moves
 * the thumb, updates checked and reports to the single ToggleListener. The on position is 20 dp
 * from the left and off is 0, swapped under right-to-left layout. With animation the move takes
 * 150 ms and checked changes only when it ends, while animating makes any further animated call
 * return at once.
 */
package com.welvelix.common.ui.thinklist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import tip.skill.tech.ora.R;

import be.LayoutDirectionUtils;
import listkit.ThinkToggleButtonAttrs;
import app.util.AppUtils;

public class ThinkToggleButton extends FrameLayout {

    /**
     * During an animated change this flag lags behind the tint, because the colors switch when the
     * move starts and the flag flips when it ends.
     */
    public boolean checked = false;

    /**
     * Set and cleared by the animator callbacks; the non-animated paths also clear it after
     * cancelling any running move.
     */
    public boolean animating = false;

    @ColorInt
    public final int holdOnColor;
    @ColorInt
    public final int holdOffColor;

    @ColorInt
    public final int bgOnColor;
    @ColorInt
    public final int bgOffColor;

    public final ImageView background;
    public final ImageView thumb;

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.th_toggle_button, this);

        background = (ImageView) findViewById(R.id.v_bg);
        thumb = (ImageView) findViewById(R.id.v_holder);

        // Attribute indices read below: 0 is background off, 1 background on, 2 thumb off and 3
        // thumb on; a missing value falls back to the matching color resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThinkToggleButtonAttrs.styleable,
            0, 0);
        try {
            holdOnColor = typedArray.getColor(
                    3,
                    ContextCompat.getColor(getContext(), R.color.th_toggle_button_hold_on));
            holdOffColor = typedArray.getColor(
                    2,
                    ContextCompat.getColor(getContext(), R.color.th_toggle_button_hold_off));

            bgOnColor = typedArray.getColor(
                    1,
                    ContextCompat.getColor(getContext(), R.color.th_toggle_button_bg_on));
            bgOffColor = typedArray.getColor(
                    0,
                    ContextCompat.getColor(getContext(), R.color.th_toggle_button_bg_off));

        } finally {
            // Recycling in finally releases the TypedArray even if a color lookup throws.
            typedArray.recycle();
        }
    }

    public final void animateOn(boolean anim) {
        if (anim) {
            // An animated call made while any animation runs, in either direction, is ignored, so
            // a second quick tap cannot reverse a move in progress.
            if (animating) {
                return;
            }
            thumb.setColorFilter(holdOnColor);
            background.setColorFilter(bgOnColor);
            // Target x is 20 dp (via AppUtils.dpToPx) in left-to-right layout and 0 in
            // right-to-left, so the on position mirrors with the layout direction.
            thumb.animate()
                .x(!LayoutDirectionUtils.isRtl(getContext()) ? AppUtils.dpToPx(20) : 0)
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        checked = true;
                        if (listener != null) {
                            listener.onToggle(ThinkToggleButton.this, true);
                        }
                    }
                }).start();
        } else {
            thumb.setColorFilter(holdOnColor);
            background.setColorFilter(bgOnColor);
            // Cancelling first stops a running animated move, so it cannot keep changing the
            // thumb's x after the position set below.
            thumb.animate().cancel();
            animating = false;
            thumb.setX(!LayoutDirectionUtils.isRtl(getContext()) ? AppUtils.dpToPx(20) : 0);
            checked = true;
            if (listener != null) {
                // The listener fires even when the button was already on, so every non-animated
                // call reports its state.
                listener.onToggle(this, true);
            }
        }
    }

    public final void animateOff(boolean anim) {
        if (anim) {
            if (animating) {
                return;
            }
            thumb.setColorFilter(holdOffColor);
            background.setColorFilter(bgOffColor);
            thumb.animate()
                .x(LayoutDirectionUtils.isRtl(getContext()) ? AppUtils.dpToPx(20) : 0)
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        checked = false;
                        if (listener != null) {
                            listener.onToggle(ThinkToggleButton.this, false);
                        }
                    }
                }).start();
        } else {
            thumb.setColorFilter(holdOffColor);
            background.setColorFilter(bgOffColor);
            thumb.animate().cancel();
            animating = false;
            // The off position mirrors animateOn: x 0 in left-to-right layout and 20 dp in
            // right-to-left.
            thumb.setX(LayoutDirectionUtils.isRtl(getContext()) ? AppUtils.dpToPx(20) : 0);
            checked = false;
            if (listener != null) {
                listener.onToggle(ThinkToggleButton.this, false);
            }
        }
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops all reports.
     */
    public ToggleListener listener;

    public void setThinkToggleButtonListener(ToggleListener stateChangedCallback) {
        this.listener = stateChangedCallback;
    }

    public interface ToggleListener {
        void onToggle(ThinkToggleButton toggleButton, boolean state);
    }
}
