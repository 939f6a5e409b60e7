/*
 * Dialog button handler: kind 0 removes a cat from preferences, and any other kind answers a
 * geolocation permission request with a denial that is not remembered.
 */
package app.neko.ui;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.example.easteregg.n.NekoLand;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ConfirmClickListener(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch(kind) {
      default:
         ((GeolocationPermissions.Callback)target).invoke((String)argument, false, false);
         break;
      case 0:
         NekoLand.CatAdapter adapter = (NekoLand.CatAdapter)target;
         NekoLand.CatHolder holder = (NekoLand.CatHolder)argument;
         // The position is read when OK is pressed and checked at both ends, since the row may be
         // unbound (negative) or the cats array may be shorter.
         int position = holder.getBindingAdapterPosition();
         if (position >= 0) {
            NekoDrawable[] cats = adapter.cats;
            if (position <= cats.length - 1) {
               NekoDrawable cat = cats[position];
               NekoLand land = adapter.outer;
               // The preference key is "cat:" plus the seed, e.g. "cat:42"; apply writes in the
               // background.
               land.prefs.preferences.edit().remove("cat:" + cat.seed).apply();
            }
         }
      }

   }
}
