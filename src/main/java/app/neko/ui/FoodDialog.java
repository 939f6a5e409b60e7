/*
 * Dialog showing food choices in a two-column grid. The constructor builds a RecyclerView driven
 * by FoodAdapter, which makes one FoodItem per food index and binds each to an icon, a name and a
 * click listener. Names and icons come from static arrays in FoodItem that load on first use.
 */
package app.neko.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listeners.SwitchingClickListener;

import tip.skill.tech.ora.R;

public final class FoodDialog extends Dialog {
   public FoodDialog(Context context) {
      super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
      RecyclerView recycler = new RecyclerView(this.getContext(), null);
      FoodDialog.FoodAdapter adapter = new FoodDialog.FoodAdapter(this.getContext());
      recycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
      recycler.setAdapter(adapter);
      // 16 dp becomes pixels through the display density, e.g. density 2.75 gives 44 px on each
      // side; the cast drops any fraction.
      byte paddingDp = 16;
      int padding = (int)(paddingDp * context.getResources().getDisplayMetrics().density);
      recycler.setPadding(padding, padding, padding, padding);
      this.setContentView(recycler);
   }

   public final class FoodAdapter extends RecyclerView.Adapter {
      public final FoodDialog outer = FoodDialog.this;
      public final Context context;
      public final ArrayList<FoodItem> foods = new ArrayList<>();

      public FoodAdapter(Context context) {
         this.context = context;
         // Only the length of this array is used; the same resource is read again as strings for
         // the labels.
         int[] foodNames = context.getResources().getIntArray(R.array.n_food_names);

         // Starts at 1, so index 0 never gets an item; with 5 names, items 1 to 4 are listed.
         for(int i = 1; i < foodNames.length; ++i) {
            this.foods.add(new FoodItem(i));
         }

      }

      @Override
      public final int getItemCount() {
         return this.foods.size();
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         final FoodDialog.FoodViewHolder foodHolder = (FoodDialog.FoodViewHolder)holder;
         FoodItem food = this.foods.get(position);
         View itemView = foodHolder.itemView;
         ((ImageView)itemView.findViewById(R.id.icon)).setImageIcon(food.getIcon(this.context));
         TextView label = (TextView)itemView.findViewById(R.id.text);
         // The name table is loaded once and then reused on every bind.
         if (FoodItem.names == null) {
            Context ctx = this.context;
            FoodItem.names = ctx.getResources().getStringArray(R.array.n_food_names);
         }

         label.setText(FoodItem.names[food.index]);
         // Each bind sets a new listener; kind 1 hands this adapter and holder to
         // SwitchingClickListener.
         itemView.setOnClickListener(new SwitchingClickListener(this, 1, foodHolder));
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return new FoodDialog.FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.android_n_food_layout, parent, false));
      }
   }

   public static final class FoodViewHolder extends RecyclerView.ViewHolder {
      public FoodViewHolder(View view) {
         super(view);
      }
   }
}
