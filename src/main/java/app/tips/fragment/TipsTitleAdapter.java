/*
 * Supplies the tab strip: for each index a title view with text, icon and a TipViewHolder for
 * selection styling, plus a line indicator in the selected tab color. Tapping a title sets the
 * pager to that index, so a tab and its page share an index.
 */
package app.tips.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import commonnavigator.LinePagerIndicator;

import navigatoradapter.CommonNavigatorAdapter;

import tip.skill.tech.ora.R;

import tipsadapter.TipsPagerAdapter;

import titles.CommonPagerTitleView;

public final class TipsTitleAdapter extends CommonNavigatorAdapter {
    // Tab titles and icons, in the order of TipsPagerAdapter.CATEGORIES
    public static final int[] TITLES = {R.string.tip_category_general, R.string.tip_category_security,
            R.string.tip_category_customize, R.string.tip_category_clean};
    /**
     * Both arrays need at least getCount entries, or getTitleView throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ICONS = {R.drawable.ic_tip_category_general, R.drawable.ic_tip_category_security,
            R.drawable.ic_tip_category_customize, R.drawable.ic_tip_category_clean};

    public final TipsFragment fragment;

    public TipsTitleAdapter(TipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // Counted from the pager's categories so each page has a tab.
        return TipsPagerAdapter.CATEGORIES.length;
    }

    @Override
    public final View getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Inflated against titleView without attaching, so its layout params come from the parent;
        // setContentView then places it.
        View content = LayoutInflater.from(context).inflate(R.layout.view_tips_tab_title, titleView, false);
        TextView title = content.findViewById(R.id.tv_tab_title);
        ImageView icon = content.findViewById(R.id.iv_tab_icon);
        title.setText(TITLES[index]);
        icon.setImageResource(ICONS[index]);
        titleView.setContentView(content);
        TipViewHolder holder = new TipViewHolder(this, title, context, icon);
        titleView.listener = holder;
        // Styled as deselected at once, so a new tab starts in the unselected colors.
        holder.onDeselected();
        // A tap on a tab shows its page.
        titleView.setOnClickListener(v -> fragment.viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public final LinePagerIndicator getIndicator(Context context) {
        // The line uses the same color as a selected title.
        return new LinePagerIndicator(context, ContextCompat.getColor(context, R.color.tip_tab_selected));
    }
}
