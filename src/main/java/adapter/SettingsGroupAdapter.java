/*
 * Builds an expandable list of setting categories. Each group is a SettingCategory header with an
 * icon, a title and an arrow; each child is a SettingEntry row with a coloured bar, a title and a
 * summary. Expansion state lives in a SelectionState wrapped by the EmojiEditTextDelegate kept in
 * controller. Binding a header reads that state to set the arrow and line, while HeaderViewHolder
 * animates the same change on selection. Category titles are matched against fixed English strings
 * to choose title and colour resources, and unknown titles fall back to "other settings".
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.neko.ui.DispatchClickListener;

import selection.SelectionAdapter;

import app.util.EmojiEditTextDelegate;

import app.expandable.ExpandableGroup;

import app.expandable.ExpandableListPosition;

import model.SettingCategory;

import model.SettingEntry;

import state.SelectionState;

import tip.skill.tech.ora.R;

import app.tips.view.SelectableViewHolder;

import app.tips.view.TipViewHolder;

/**
 * Adapter of settings category.
 *
 */
public final class SettingsGroupAdapter extends SelectionAdapter {
    /**
     * Used only to resolve child bar colours through ContextCompat.
     */
    public final Context context;

    /**
     * Only checked for null, to decide whether child rows get a click handler; none of its methods
     * are called here.
     */
    public OnSettingClickListener listener;

    public SettingsGroupAdapter(Context context, List<? extends ExpandableGroup> items) {
        selectionState = new SelectionState(new ArrayList());
        controller = new EmojiEditTextDelegate(selectionState, this);
        // selectionState and controller are rebuilt from items, and these later values are the
        // ones the adapter keeps.
        selectionState = new SelectionState(items);
        controller = new EmojiEditTextDelegate(selectionState, this);
        this.context = context;
    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hidden_title, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(view);
        // The holder doubles as the header's click listener, so taps go to SelectableViewHolder's
        // own handling.
        view.setOnClickListener(holder);
        holder.iconView = (ImageView) view.findViewById(R.id.iv_hidden_title_item_icon);
        holder.titleView = (TextView) view.findViewById(R.id.tv_hidden_title_item_name);
        holder.arrowView = (ImageView) view.findViewById(R.id.iv_hidden_title_item_arrow);
        holder.lineView = view.findViewById(R.id.v_hidden_title_item_line);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(SelectableViewHolder holder, int flatPosition, ExpandableGroup group) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        SettingCategory settingCategory = (SettingCategory) group;
        int titleRes;
        // Switch on a String uses equals, so matching is case-sensitive: "Battery" maps to
        // setting_title_battery, while "battery" falls to other settings.
        switch (settingCategory.title) {
            case "System":
                titleRes = R.string.setting_title_system;
                break;
            case "Privacy and Security":
                titleRes = R.string.setting_title_privacy_and_security;
                break;
            case "Display":
                titleRes = R.string.setting_title_display;
                break;
            case "Native Game":
                titleRes = R.string.setting_title_native_game;
                break;
            case "Accessibility":
                titleRes = R.string.setting_title_accessibility;
                break;
            case "Notification":
                titleRes = R.string.setting_title_notification;
                break;
            case "Wireless and Networks":
                titleRes = R.string.setting_title_wireless_and_networks;
                break;
            case "Battery":
                titleRes = R.string.setting_title_battery;
                break;
            case "App and Services":
                titleRes = R.string.setting_title_app_and_services;
                break;
            default:
                titleRes = R.string.setting_title_other_settings;
                break;
        }
        headerHolder.titleView.setText(titleRes);
        headerHolder.iconView.setImageResource(settingCategory.iconRes);
        // A rotation still running from onSelected or onDeselected on a recycled holder is
        // cancelled first, so it cannot overwrite the rotation set below.
        headerHolder.arrowView.animate().cancel();
        SelectionState state = (SelectionState) controller.secondary;
        // The flat adapter position is converted into a group index for the expanded array.
        ExpandableListPosition position = state.getPosition(flatPosition);
        if (state.expanded[position.groupPos]) {
            headerHolder.arrowView.setRotation(180f);
            headerHolder.lineView.setVisibility(View.GONE);
        } else {
            // A value of 360 matches the end value onDeselected animates to, so bound and animated
            // headers hold the same rotation, which looks the same as 0.
            headerHolder.arrowView.setRotation(360f);
            headerHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hidden_content, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.colorView = view.findViewById(R.id.v_hidden_content_color);
        holder.titleView = (TextView) view.findViewById(R.id.tv_hidden_content_item_title);
        holder.summaryView = (TextView) view.findViewById(R.id.tv_hidden_content_item_introduce);
        holder.divider = view.findViewById(R.id.v_hidden_content_line);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(TipViewHolder holder, ExpandableGroup group, int childIndex) {
        ItemViewHolder childHolder = (ItemViewHolder) holder;
        // The group's items must be SettingEntry instances for this cast to succeed.
        SettingEntry settingEntry = (SettingEntry) group.items.get(childIndex);
        // All three views are made visible on every bind, whatever the layout's defaults are.
        childHolder.colorView.setVisibility(View.VISIBLE);
        childHolder.titleView.setVisibility(View.VISIBLE);
        childHolder.summaryView.setVisibility(View.VISIBLE);
        // Writes the group title into the entry on every bind, mutating the model; the colour
        // switch below reads this value.
        settingEntry.category = group.title;
        // title and summary are string resource ids, the same ones SearchResultAdapter resolves
        // with getString.
        childHolder.titleView.setText(settingEntry.title);
        childHolder.summaryView.setText(settingEntry.summary);
        int lineColorRes;
        switch (settingEntry.category) {
            case "System":
                lineColorRes = R.color.setting_line_system;
                break;
            case "App and Services":
                lineColorRes = R.color.setting_line_app_and_services;
                break;
            case "Display":
                lineColorRes = R.color.setting_line_display;
                break;
            case "Accessibility":
                lineColorRes = R.color.setting_line_accessibility;
                break;
            case "Wireless and Networks":
                lineColorRes = R.color.setting_line_wireless_and_networks;
                break;
            case "Privacy and Security":
                lineColorRes = R.color.setting_line_privacy_and_security;
                break;
            case "Battery":
                lineColorRes = R.color.setting_line_battery;
                break;
            case "Notification":
                lineColorRes = R.color.setting_line_notification;
                break;
            case "Native Game":
                lineColorRes = R.color.setting_line_native_game;
                break;
            default:
                lineColorRes = R.color.setting_line_other_settings;
                break;
        }
        childHolder.colorView.setBackgroundColor(ContextCompat.getColor(context, lineColorRes));
        if (listener != null) {
            // The entry and code 3 are handed to DispatchClickListener, which handles the tap.
            childHolder.itemView.setOnClickListener(new DispatchClickListener(this, 3, settingEntry));
        }
        // The divider appears only under a group's last child: in a group of 4 items only
        // childIndex 3 shows it.
        if (childIndex == (group.items.size() - 1)) {
            childHolder.divider.setVisibility(View.VISIBLE);
        } else {
            childHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Its view fields are filled in onCreateGroupViewHolder, and onSelected and onDeselected rely
     * on arrowView and lineView being set.
     */
    public static final class HeaderViewHolder extends SelectableViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public ImageView arrowView;
        public View lineView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSelected() {
            // On expand, the arrow turns to 180 degrees over 300 ms and the separator line is
            // hidden.
            arrowView.animate().rotation(180f).setDuration(300).start();
            lineView.setVisibility(View.GONE);
        }

        @Override
        public void onDeselected() {
            // On collapse, the arrow animates back to 360, matching the value used when binding a
            // collapsed header.
            arrowView.animate().rotation(360f).setDuration(300).start();
            lineView.setVisibility(View.VISIBLE);
        }
    }

    public static final class ItemViewHolder extends TipViewHolder {

        public View colorView;
        public TextView titleView;
        public TextView summaryView;
        public View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An empty interface, so only whether listener is null has any effect in this adapter.
     */
    public interface OnSettingClickListener {
    }
}
