/*
 * Restyles one tab title: selection sets the selected color and bold text, deselection the
 * unselected color and normal text; the title and icon always share a color, and leave and enter
 * change nothing.
 */
package app.tips.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tip.skill.tech.ora.R;

public final class TipViewHolder extends TipsFragment.TabHolder {
    public final TipsTitleAdapter adapter;
    public final TextView title;
    public final Context context;
    public final ImageView icon;

    public TipViewHolder(TipsTitleAdapter adapter, TextView title, Context context, ImageView icon) {
        this.adapter = adapter;
        this.title = title;
        this.context = context;
        this.icon = icon;
    }

    @Override
    public final void onSelected(int index) {
        // The color is resolved through the stored context on every change.
        int color = ContextCompat.getColor(context, R.color.tip_tab_selected);
        title.setTextColor(color);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The same color tints the icon, keeping it matched to the text.
        icon.setColorFilter(color);
    }

    @Override
    public final void onDeselected() {
        int color = ContextCompat.getColor(context, R.color.tip_tab_unselected);
        title.setTextColor(color);
        title.setTypeface(Typeface.DEFAULT);
        icon.setColorFilter(color);
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void onEnter() {
    }
}
