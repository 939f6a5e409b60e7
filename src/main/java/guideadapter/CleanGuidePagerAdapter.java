/*
 * Feeds a ViewPager2 with guide pages. Callers fill pages with steps, getItemCount reports the
 * list's size, and createFragment builds a new CleanGuideFragment whose arguments carry the step's
 * image name and its int text value.
 */
package guideadapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.tips.fragment.CleanGuideFragment;
import model.CleanGuide;

/**
 * One CleanGuideFragment page per step of the guide shown (pages holds CleanGuide.CleanGuideStep).
 */
public final class CleanGuidePagerAdapter extends FragmentStateAdapter {
    /**
     * Raw list; every element must be a CleanGuide.CleanGuideStep, or createFragment fails on the
     * cast.
     */
    public ArrayList pages = new ArrayList();

    public CleanGuidePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        CleanGuide.CleanGuideStep step = (CleanGuide.CleanGuideStep) pages.get(position);
        CleanGuideFragment fragment = new CleanGuideFragment();
        // State goes in the arguments, not in constructor parameters, so the framework can
        // recreate the fragment with it.
        Bundle args = new Bundle();
        args.putString("step_img_name", step.imageName);
        args.putInt("step_txt", step.text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
