/*
 * Shows past search queries in a RecyclerView, one row per string in history, each with a title,
 * an enter icon and a remove icon. Click handlers are attached only when listener is set: enter
 * resubmits the query through SearchHistoryClickListener, the row goes to ViewClickListener with
 * code 6, and remove goes to ActionClickListener action 0. Those handlers cast listener to
 * SearchPresenter, so it must be one.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ViewClickListener;

import tip.skill.tech.ora.R;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * A null list means zero rows. The list is read directly on bind, so any change to it needs a
     * notify call on the adapter.
     */
    public List<String> history;
    public OnHistoryActionListener listener;

    @Override
    public int getItemCount() {
        return history == null ? 0 : history.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hidden_history, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.iv_hidden_search_history_title);
        holder.enterView = (ImageView) view.findViewById(R.id.iv_hidden_search_history_enter);
        holder.removeView = (ImageView) view.findViewById(R.id.iv_hidden_search_history_remove);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        // The position indexes history directly, so it must be within the list's size at bind
        // time.
        String query = history.get(position);
        holder.titleView.setText(query);
        if (listener != null) {
            // New listeners are created on every bind, so each one captures this row's query.
            holder.enterView.setOnClickListener(new SearchHistoryClickListener(query, this));
            holder.itemView.setOnClickListener(new ViewClickListener(6, holder));
            // The holder itself is passed, so the row's position is looked up only when remove is
            // tapped.
            holder.removeView.setOnClickListener(new ActionClickListener(this, query, holder, 0));
        }
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView enterView;
        public ImageView removeView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnHistoryActionListener {
    }
}
