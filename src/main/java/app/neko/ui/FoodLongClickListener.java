/*
 * Long-press handler that shows the action buttons of one cat row through its adapter.
 */
package app.neko.ui;

import android.view.View;

import com.example.easteregg.n.NekoLand;

public final class FoodLongClickListener implements android.view.View.OnLongClickListener {
   public final NekoLand.CatAdapter owner;
   public final NekoLand.CatHolder food;

   public FoodLongClickListener(NekoLand.CatAdapter owner, NekoLand.CatHolder food) {
      this.owner = owner;
      this.food = food;
   }

   public final boolean onLongClick(View view) {
      this.owner.setActionsVisible(this.food, true);
      // Returning true consumes the long press, so no ordinary click follows.
      return true;
   }
}
