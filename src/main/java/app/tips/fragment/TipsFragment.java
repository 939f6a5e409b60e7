/*
 * Hosts the tips tabs: a ViewPager2 shows the category pages from TipsPagerAdapter, and a
 * MagicIndicator shows the titles from TipsTitleAdapter through a CommonNavigator built here. A
 * page callback, registered in onCreateView and removed in onDestroyView, forwards scroll state,
 * offset and selection from the pager to the navigator. Tab taps move the pager in the other
 * direction, through the title adapter.
 */
package app.tips.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import commonnavigator.CommonNavigator;
import commonnavigator.CommonNavigatorDataObserver;

import java.util.ArrayList;

import navigatorabs.PagerNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ui.scroll.TabScrollState;

import tip.skill.tech.ora.R;

import tipsadapter.TipsPagerAdapter;

import titles.CommonPagerTitleView;

public class TipsFragment extends Fragment {
    public ViewPager2 viewPager;
    public TipsPagerAdapter adapter;
    public MagicIndicator indicator;
    public int pageIndex = 0;

    /**
     * A single instance is kept so onDestroyView can unregister the same object that was
     * registered.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener();

    public TipsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tips, container, false);

        viewPager = (ViewPager2) view.findViewById(R.id.vp_content);
        indicator = (MagicIndicator) view.findViewById(R.id.tl_tabs);

        // Keeps up to four pages on each side of the current one created and laid out.
        viewPager.setOffscreenPageLimit(4);

        FragmentActivity activity;
        TipsPagerAdapter pagerAdapter = new TipsPagerAdapter(activity = this.requireActivity());
        activity.getSupportFragmentManager();
        adapter = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this.requireContext());
        commonNavigator.scrollPivotX = 0.5F;
        commonNavigator.smoothScroll = true;
        commonNavigator.followTouch = true;
        commonNavigator.reselectWhenLayout = true;
        // The navigator's position list, data observer and scroll tracker are set directly here,
        // before any adapter is attached.
        commonNavigator.positionDataList = new ArrayList<>();
        commonNavigator.observer = new CommonNavigatorDataObserver(commonNavigator);
        TabScrollState scrollState = new TabScrollState();
        scrollState.deselectedItems = new SparseBooleanArray();
        scrollState.leavePercents = new SparseArray<>();
        commonNavigator.scrollState = scrollState;
        // The tracker and the navigator point at each other: the navigator holds the tracker and
        // is its listener.
        scrollState.listener = commonNavigator;
        commonNavigator.setAdjustMode(false);
        // The title adapter gets this fragment so a tab tap can move the pager.
        commonNavigator.setAdapter(new TipsTitleAdapter(this));

        indicator.setNavigator(commonNavigator);

        // add page change listener
        this.viewPager.registerOnPageChangeCallback(this.pageChangeListener);

        return view;
    }

    /**
     * Each onCreateView registers on a new pager, so the callback is removed here before the view
     * is torn down and can no longer reach the old indicator.
     */
    @Override
    public final void onDestroyView() {
        // remove page change listener
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        super.onDestroyView();
    }

    private final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public final void onPageScrollStateChanged(int state) {
            // A null navigator is checked before use, and the scroll state is stored only once the
            // navigator has an adapter.
            PagerNavigator navigator = TipsFragment.this.indicator.navigator;
            if (navigator != null) {
                CommonNavigator commonNavigator = (CommonNavigator) navigator;
                if (commonNavigator.adapter != null) {
                    TabScrollState s = commonNavigator.scrollState;
                    s.scrollState = state;
                }
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerNavigator navigator = TipsFragment.this.indicator.navigator;
            if (navigator != null) {
                CommonNavigator commonNavigator = (CommonNavigator) navigator;
                // Passes the fractional offset and the page index so the tab indicator follows the
                // drag.
                commonNavigator.onPageScrolled(positionOffset, position);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            TipsFragment fragment = TipsFragment.this;
            PagerNavigator navigator = fragment.indicator.navigator;
            if (navigator != null) {
                CommonNavigator commonNavigator = (CommonNavigator) navigator;
                commonNavigator.onPageSelected(position);
            }

            fragment.adapter.getClass();
        }
    }

    /**
     * Base type for tab title listeners; TipViewHolder provides its callbacks.
     */
    public abstract static class TabHolder implements CommonPagerTitleView.OnPagerTitleChangeListener {
    }
}
