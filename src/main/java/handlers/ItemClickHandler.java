/*
 * Handles row taps of a ThinkList whose owner is PrivacyActivity. target is cast to that activity,
 * and a tap on the row with id 1 starts PrivacyPolicyActivity from it. Other ids are ignored, and
 * position has no effect.
 */
package handlers;

import android.content.Intent;

import listitems.ThinkListItemView;

import ora.tips.main.ui.activity.PrivacyActivity;
import ora.tips.main.ui.activity.PrivacyPolicyActivity;

/**
 * Row clicks of a ThinkList; kind says whose rows they are. Kind 7: the privacy list, whose policy
 * row (id 1) opens the privacy policy.
 */
public final class ItemClickHandler implements ThinkListItemView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position, int id) {
        // target must be a PrivacyActivity, or the cast throws on the first tap.
        PrivacyActivity activity = (PrivacyActivity) target;
        if (id == 1) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
    }
}
