/*
 * Supplies ViewPager2 with a fresh list fragment for each tab and passes the category in the
 * fragment's arguments, so it survives fragment recreation; the page count is the array length.
 */
package tipsadapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tips.fragment.TipsListFragment;

/**
 * One TipsListFragment page per tip category, in tab order: general, security, customize, clean.
 */
public final class TipsPagerAdapter extends FragmentStateAdapter {
    /**
     * The index is the tab position and the value is the category passed on; reordering the values
     * reorders the tabs.
     */
    public static final int[] CATEGORIES = {0, 1, 2, 3};

    public TipsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        TipsListFragment fragment = new TipsListFragment();
        Bundle args = new Bundle();
        args.putInt("tip_category", CATEGORIES[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return CATEGORIES.length;
    }
}
