/*
 * One food entry, identified by its index into the food resource arrays; icon ids load lazily into
 * a static table shared by every item.
 */
package app.neko.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;

import tip.skill.tech.ora.R;

public final class FoodItem {
   public static int[] iconIds;
   public static String[] names;
   public final int index;

   public FoodItem(int index) {
      this.index = index;
   }

   public final Icon getIcon(Context context) {
      Resources resources;
      int i;
      // The first call resolves all icon resource ids and recycles the TypedArray; an entry
      // without a resource yields 0.
      if (iconIds == null) {
         resources = context.getResources();
         TypedArray icons = resources.obtainTypedArray(R.array.n_food_icons);
         i = icons.length();
         iconIds = new int[i];
         i = 0;

         while(true) {
            int[] ids = iconIds;
            if (i >= ids.length) {
               icons.recycle();
               break;
            }

            ids[i] = icons.getResourceId(i, 0);
            ++i;
         }
      }

      // index must lie within the loaded table.
      i = iconIds[this.index];
      return Icon.createWithResource(context, i);
   }
}
