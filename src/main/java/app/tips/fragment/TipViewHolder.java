package app.tips.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one tab title, together with its adapter and context.
 */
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
}
