/*
 * Drives the Nougat cat screens end to end: two saved cats appear in NekoLand's list, and tapping
 * a cat renames it. The share button starts a chooser that carries the new name, and delete
 * removes the cat from both the preferences and the adapter. The steps run in order because each
 * relies on the state the previous one left. A second test checks that picking a food closes
 * FoodDialog.
 */
package com.example.easteregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.easteregg.n.MainActivityN;
import com.example.easteregg.n.NekoLand;
import com.example.easteregg.n.NekoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.neko.ui.FoodDialog;
import app.neko.ui.NekoDrawable;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class NougatCatsTest {

    @Test
    public void storedCatsAreListedRenamedDeletedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NekoPrefs prefs = new NekoPrefs(app);
        prefs.saveCat(new NekoDrawable(app, 11));
        prefs.saveCat(new NekoDrawable(app, 22));
        MainActivityN main = Robolectric.setupActivity(MainActivityN.class);
        // Long-pressing the logo starts NekoLand; its intent is taken from the shadow and used to
        // build that screen.
        main.findViewById(R.id.logo).performLongClick();
        NekoLand land = Robolectric.buildActivity(NekoLand.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = land.findViewById(R.id.holder);
        // The list creates child views only once it is measured and laid out, so without these two
        // calls it would have no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        NekoLand.CatHolder holder = (NekoLand.CatHolder) list.findViewHolderForAdapterPosition(0);
        // The first cat's seed forms the "cat:" preference key under which its name is stored.
        long seed = land.adapter.cats[0].seed;
        holder.imageView.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText(" Tom ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The " Tom " that was typed is stored trimmed.
        assertEquals("Tom", prefs.preferences.getString("cat:" + seed, null));

        // Lays the list out again so position 0 has a holder that is bound after the rename.
        list.layout(0, 0, 1000, 2000);
        holder = (NekoLand.CatHolder) list.findViewHolderForAdapterPosition(0);
        holder.share.performClick();
        Intent chooser = null;
        // The chooser is not started at once, so this polls up to 100 times at 50 ms, about five
        // seconds, and idles the main looper each time.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(land).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Tom", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));

        holder.itemView.performLongClick();
        // A long press shows the row's context group, which holds the delete button.
        assertEquals(View.VISIBLE, holder.contextGroup.getVisibility());
        holder.delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getCats().size());
        assertEquals(1, land.adapter.getItemCount());
    }

    @Test
    public void choosingAFoodClosesTheFoodDialog() {
        FoodDialog dialog = new FoodDialog(Robolectric.setupActivity(MainActivityN.class));
        dialog.show();
        ShadowLooper.idleMainLooper();
        RecyclerView foods = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, foods.getAdapter().getItemCount());
        // Clicks the second of the four foods.
        foods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(dialog.isShowing());
    }
}
