/*
 * Plain row holder that only passes its view to RecyclerView.ViewHolder.
 */
package app.tips.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TipViewHolder extends RecyclerView.ViewHolder {

    public TipViewHolder(View itemView) {
        super(itemView);
    }

}
