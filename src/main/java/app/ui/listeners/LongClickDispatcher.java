/*
 * Long-click listener keyed by an action code, and every branch reports the long click as
 * consumed. Codes 0 and 1 replace the current main screen with the BeanBag or DessertCase activity
 * and finish it. Any other code runs from the About screen. There it opens the developer panel
 * once the "developer_door_opened" preference is true, and otherwise shows a confirmation dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.easteregg.j.BeanBag;
import com.example.easteregg.j.MainActivityJ;
import com.example.easteregg.k.DessertCase;
import com.example.easteregg.k.MainActivityK;

import ora.tips.main.ui.activity.AboutActivity;
import ora.tips.main.ui.activity.DeveloperActivity;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int action;
    public final Activity target;

    /**
     * Arguments come as activity then action, the reverse of ClickDispatcher's order.
     */
    public LongClickDispatcher(Activity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z = false;
        switch (this.action) {
            case 0:
                MainActivityJ mainActivityJ = (MainActivityJ) this.target;
                // getClass() result is unused; it throws NullPointerException when target is null,
                // before any activity starts.
                mainActivityJ.getClass();
                mainActivityJ.startActivity(new Intent(mainActivityJ, BeanBag.class));
                // Finishing after startActivity removes the current screen, so Back does not
                // return to it.
                mainActivityJ.finish();
                return true;
            case 1:
                MainActivityK mainActivityK = (MainActivityK) this.target;
                mainActivityK.getClass();
                mainActivityK.startActivity(new Intent(mainActivityK, DessertCase.class));
                mainActivityK.finish();
                z = true;
                break;
            default:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                Context applicationContext = aboutActivity.getApplicationContext();
                // Mode 0 is MODE_PRIVATE, the same "main" file that ClickDispatcher uses.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("main", 0);
                // The developer panel opens directly only after it has been unlocked once
                if (sharedPreferences == null || !sharedPreferences.getBoolean("developer_door_opened", false)) {
                    // This branch only shows the dialog tagged "developerPanelConfirmDialog"; it
                    // never sets "developer_door_opened" itself.
                    new AboutActivity.TextInputDialog().showSafely(aboutActivity, "developerPanelConfirmDialog");
                } else {
                    aboutActivity.startActivity(new Intent(aboutActivity, DeveloperActivity.class));
                    aboutActivity.finish();
                }
                return true;
        }
        return z;
    }
}
