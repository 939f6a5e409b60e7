/*
 * Lists SettingEntry search results, each row showing the entry's title and summary resolved from
 * string resources through context. When listener is set, both texts are passed through its
 * highlightMatch, which requires the listener to be a SearchPresenter. Tapping the row then opens
 * the setting through SearchResultClickListener.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.SettingEntry;

import ora.tips.hiddensettings.ui.presenter.SearchPresenter;

import tip.skill.tech.ora.R;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    public List<SettingEntry> items;
    /**
     * This must be assigned before any row is bound, because onBindViewHolder resolves every
     * string through it.
     */
    public Context context;
    public OnResultActionListener listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hidden_content, parent, false);
        ResultViewHolder holder = new ResultViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.tv_hidden_content_item_title);
        holder.summaryView = (TextView) view.findViewById(R.id.tv_hidden_content_item_introduce);
        holder.lineView = view.findViewById(R.id.v_hidden_content_line);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        SettingEntry settingEntry = items.get(position);
        // The layout is the same one SettingsGroupAdapter uses for its child rows; here its
        // divider is always hidden.
        holder.lineView.setVisibility(View.GONE);
        // title and summary are string resource ids. Each text is resolved twice: once wrapped in
        // a SpannableString and once as the plain string, and both are handed to highlightMatch.
        SpannableString title = new SpannableString(context.getString(settingEntry.title));
        SpannableString subtitle = new SpannableString(context.getString(settingEntry.summary));
        // Text is set only when a listener exists, since the displayed text comes from the
        // listener's highlightMatch.
        if (listener != null) {
            holder.titleView.setText(((SearchPresenter) listener).highlightMatch(title, context.getString(settingEntry.title)));
            holder.summaryView.setText(((SearchPresenter) listener).highlightMatch(subtitle, context.getString(settingEntry.summary)));
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, settingEntry));
        }
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView summaryView;
        public View lineView;

        public ResultViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnResultActionListener {
    }
}
