/*
 * Shows a paged cleaning guide for one tip. onCreate passes the tip index from the intent to the
 * presenter and sets up the title bar, pager and bottom button. showTip, the view callback, sets
 * the title, hands the pages to the adapter and builds a dot indicator with one dot per page. A
 * page-change callback recolors the dots and switches the bottom button between a next-step action
 * and a close action on the last page. finish adds one to an exit counter in the "main"
 * preferences and sets a fixed result code.
 */
package ora.tips.tips.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import ora.tips.tips.ui.presenter.CleanGuidePresenter;

import app.ui.listeners.ClickDispatcher;

import ui.callbacks.RegisterCallback;

import app.ui.DispatchClickListener;

import colors.ThemeColors;

import dismiss.DismissClickListener;

import app.util.AppUtils;

import guideadapter.CleanGuidePagerAdapter;

import indicator.PageIndicatorView;

import app.core.Logger;

import base.BaseActivity;

import tip.skill.tech.ora.R;

import contract.CleanGuideContract;

import contract.CleanGuideView;

import model.CleanGuide;

@RegisterCallback(CleanGuidePresenter.class)
public class CleanGuideActivity extends BaseActivity<CleanGuideContract>
        implements CleanGuideView {

    public static final Logger logger = new Logger("CleanGuideActivity");

    public TitleBar titleBar;
    public ViewPager2 viewPager;
    public CleanGuidePagerAdapter pagerAdapter;
    public PageIndicatorView pageIndicator;
    public Button bottomButton;

    /**
     * Kept in a field so onDestroy unregisters the same instance it registered.
     */
    public final CleanGuideActivity.PageChangeListener pageChangeListener = new CleanGuideActivity.PageChangeListener();

    @Override
    public final void finish() {
        // Reads, increments and writes back the exit counter that CommonTipActivity also updates
        // under the same key. Example: a stored 2 becomes 3, and a missing value or null
        // preferences starts from 0 and writes 1. apply() saves asynchronously.
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        int exit_from_tip_times = 0;
        if (sharedPreferences != null) {
            exit_from_tip_times = sharedPreferences.getInt("exit_from_tip_times", 0);
        }
        exit_from_tip_times++;
        SharedPreferences sharedPreferences2 = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences2 == null ? null : sharedPreferences2.edit();
        if (edit != null) {
            edit.putInt("exit_from_tip_times", exit_from_tip_times);
            edit.apply();
        }

        // setResult must come before super.finish for the caller to receive this code.
        setResult(270852);
        super.finish();
    }

    /**
     * Reads titleBar and pagerAdapter, so it must only run after onCreate has assigned them.
     */
    @Override
    public final void showTip(CleanGuide tip) {
        TitleBar.Configure titleBarConfigure = this.titleBar.getConfigure();
        titleBarConfigure.setTitle(tip.title);
        titleBarConfigure.apply();

        // Swaps in the new pages, and notifyDataSetChanged makes the pager rebind before the page
        // count is read below.
        this.pagerAdapter.pages = tip.pages;
        this.pagerAdapter.notifyDataSetChanged();

        if (this.pageIndicator != null) {
            this.pageIndicator = null;
        }

        int pageCount = this.pagerAdapter.getItemCount();
        PageIndicatorView pageIndicatorView = new PageIndicatorView(this, null, 0);
        pageIndicatorView.dots = new ArrayList<>();
        pageIndicatorView.count = pageCount;
        // The indicator inflates its layout into itself. The dots then go into its ll_container.
        LayoutInflater.from(this).inflate(R.layout.view_clean_guide_page_indicator, pageIndicatorView);
        LinearLayout linearLayout = pageIndicatorView.findViewById(R.id.ll_container);

        // An empty page list throws before any dot is built and before the indicator is stored or
        // attached.
        if (pageCount <= 0) {
            throw new IllegalArgumentException("invalid page count for indicator!");
        }

        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.img_clean_guide_page_indicator_dot);
            linearLayout.addView(imageView);

            pageIndicatorView.dots.add(imageView);

            // getLayoutParams returns the LinearLayout.LayoutParams created by addView, so the
            // view must be added before this cast.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = AppUtils.dpToPx(8.0F);
            params.height = AppUtils.dpToPx(8.0F);
            // The margin goes only between dots. Three dots take 8 + 12 + 8 + 12 + 8 = 48dp.
            if (i > 0) {
                params.setMarginStart(AppUtils.dpToPx(12.0F));
            }
            imageView.setLayoutParams(params);
        }

        // Stored only after every dot exists, so onPageSelected sees a complete dots list.
        this.pageIndicator = pageIndicatorView;
        ((FrameLayout) this.findViewById(R.id.fl_page_indicator_container)).addView(this.pageIndicator);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_clean_guide);

        // A missing extra yields -1, which is passed to the presenter unchanged.
        int tipIndex = this.getIntent().getIntExtra("key_tip_index_in_category", -1);
        presenterDelegate.getPresenter().selectTip(tipIndex);

        this.titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = this.titleBar.getConfigure();
        titleBarConfigure.setOnBackClickListener(new ClickDispatcher(7, this));
        titleBarConfigure.apply();

        this.viewPager = (ViewPager2) this.findViewById(R.id.vp_content);
        this.pagerAdapter = new CleanGuidePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.registerOnPageChangeCallback(this.pageChangeListener);

        this.bottomButton = (Button) this.findViewById(R.id.bottom_btn);
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy so no page callback reaches a destroyed activity.
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        super.onDestroy();
    }

    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public final void onPageSelected(int position) {
            CleanGuideActivity.logger.debug("==> onPageSelected: " + position);

            PageIndicatorView pageIndicatorView = CleanGuideActivity.this.pageIndicator;

            // An out-of-range position leaves the dots unchanged; the getClass() call has no
            // effect.
            if (position < 0 || position >= pageIndicatorView.count) {
                pageIndicatorView.getClass();
            } else {
                // Exactly one dot gets the "on" tint. Example: with 4 pages and position 2, dot 2
                // is on and dots 0, 1 and 3 are off.
                for (int dotIndex = 0; dotIndex < pageIndicatorView.dots.size(); dotIndex++) {
                    ImageView imageView = (ImageView) pageIndicatorView.dots.get(dotIndex);
                    if (dotIndex == position) {
                        imageView.getDrawable().setTint(
                                ThemeColors.ColorResolver.resolve(pageIndicatorView.getContext(), R.color.clean_guide_page_indicator_on));
                    } else {
                        imageView.getDrawable().setTint(
                                ThemeColors.ColorResolver.resolve(pageIndicatorView.getContext(), R.color.clean_guide_page_indicator_off));
                    }
                }
            }

            // Each selection replaces the button's listener. With a single page, position 0 is
            // already the last, so the close action shows at once.
            if (position == CleanGuideActivity.this.pagerAdapter.getItemCount() - 1) {
                CleanGuideActivity.this.bottomButton.setText(CleanGuideActivity.this.getString(R.string.close_guide));
                CleanGuideActivity.this.bottomButton.setOnClickListener(new DismissClickListener(6, CleanGuideActivity.this));
            } else {
                CleanGuideActivity.this.bottomButton.setText(CleanGuideActivity.this.getString(R.string.next_step));
                CleanGuideActivity.this.bottomButton.setOnClickListener(new DispatchClickListener(7, CleanGuideActivity.this));
            }
        }
    }
}
