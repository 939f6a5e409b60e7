/*
 * Binds a category's tips to RecyclerView rows that show a thumbnail, a title and a description,
 * all inflated from one layout. The click handler is set once per holder and looks up the holder's
 * current adapter position when tapped. The listener therefore gets the index and the tip that the
 * row shows at that moment.
 */
package tipsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.CommonTip;
import tip.skill.tech.ora.R;

/**
 * Rows of a tip category: thumbnail, title and description; a tap goes to the listener.
 */
public final class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.TipHolder> {
    /**
     * A raw list whose elements are cast to CommonTip on every bind and tap, so another type
     * throws ClassCastException.
     */
    public ArrayList items = new ArrayList();
    public TipsListener listener;

    public interface TipsListener {
        void onTipClick(int tipIndexInCategory, CommonTip tip);
    }

    @Override
    public TipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tip, parent, false);
        TipHolder holder = new TipHolder(view);
        view.setOnClickListener(v -> {
            // A row being removed or not yet laid out reports NO_POSITION; such taps are dropped,
            // as are all taps while listener is null.
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onTipClick(position, (CommonTip) items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TipHolder holder, int position) {
        CommonTip tip = (CommonTip) items.get(position);
        // The tip's thumbnail field is used as a drawable resource id.
        holder.thumb.setImageResource(tip.thumbnail);
        holder.title.setText(tip.title);
        holder.description.setText(tip.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TipHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView title;
        public final TextView description;

        /**
         * The three views are looked up once here, so binding never searches the row again.
         */
        public TipHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_desc);
        }
    }
}
