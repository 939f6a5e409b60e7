/*
 * Binds a list of clean guides to RecyclerView rows inflated from one layout, setting icon and
 * title for each position. Each row's click listener is attached once, when the holder is created,
 * and resolves the row only at tap time. A recycled holder therefore always reports the guide it
 * currently shows.
 */
package tipsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.CleanGuide;
import tip.skill.tech.ora.R;

/**
 * Rows of the clean category: one clean guide each, icon and title; a tap goes to the listener.
 */
public final class CleanTipsListAdapter extends RecyclerView.Adapter<CleanTipsListAdapter.CleanTipHolder> {
    /**
     * A raw list, read by casting each element to CleanGuide; an element of another type fails
     * with ClassCastException on bind or tap.
     */
    public ArrayList items = new ArrayList();
    public CleanTipsListener listener;

    public interface CleanTipsListener {
        void onTipClick(int tipIndexInCategory, CleanGuide tip);
    }

    @Override
    public CleanTipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_clean_tip, parent, false);
        CleanTipHolder holder = new CleanTipHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at tap time; NO_POSITION, during a removal or a pending update,
            // makes the tap do nothing, as does a missing listener.
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onTipClick(position, (CleanGuide) items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CleanTipHolder holder, int position) {
        CleanGuide guide = (CleanGuide) items.get(position);
        // The guide's icon field is used as a drawable resource id.
        holder.icon.setImageResource(guide.icon);
        holder.title.setText(guide.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CleanTipHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public CleanTipHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
