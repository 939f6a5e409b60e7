/*
 * Repeats the stored-cat flow for the screens in com.example.easteregg.r, using CatDrawable and
 * list-based cats. It also checks NekoControlsService: a toy control action answers OK and later
 * posts a cat notification. It also saves one cat and publishes one dynamic shortcut named after
 * that cat. The notification and shortcut checks read the system services' Robolectric shadows.
 */
package com.example.easteregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.service.controls.actions.CommandAction;
import android.service.controls.actions.ControlAction;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.easteregg.r.MainActivityR;
import com.example.easteregg.r.NekoControlsService;
import com.example.easteregg.r.NekoLand;
import com.example.easteregg.r.NekoPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.easteregg.CatDrawable;
import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class RedVelvetCatsTest {

    @Test
    public void storedCatsAreListedRenamedDeletedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NekoPrefs prefs = new NekoPrefs(app);
        prefs.addCat(new CatDrawable(app, 11));
        prefs.addCat(new CatDrawable(app, 22));
        MainActivityR main = Robolectric.setupActivity(MainActivityR.class);
        // Long-pressing the logo starts NekoLand, whose intent is read from the shadow to build
        // that screen.
        main.findViewById(R.id.logo).performLongClick();
        NekoLand land = Robolectric.buildActivity(NekoLand.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = land.findViewById(R.id.holder);
        // Measuring and laying out makes the list create its two child rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        NekoLand.CatHolder holder = (NekoLand.CatHolder) list.findViewHolderForAdapterPosition(0);
        // cats is a list here; the first cat's seed forms the "cat:" preference key that holds its
        // name.
        long seed = land.adapter.cats.get(0).seed;
        holder.imageView.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText(" Tom ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The name is saved trimmed.
        assertEquals("Tom", prefs.preferences.getString("cat:" + seed, null));

        // Laid out again so position 0 has a holder that is freshly bound.
        list.layout(0, 0, 1000, 2000);
        holder = (NekoLand.CatHolder) list.findViewHolderForAdapterPosition(0);
        holder.share.performClick();
        Intent chooser = null;
        // The chooser is not started at once, so this polls up to 100 times at 50 ms and idles the
        // main looper between tries.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(land).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals("Tom", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));

        holder.itemView.performLongClick();
        // The long press reveals the delete button, and the dialog's positive button confirms the
        // removal.
        holder.delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getCats().size());
        assertEquals(1, land.adapter.getItemCount());
    }

    @Test
    public void playingWithTheToyBringsACat() throws Exception {
        NekoControlsService service = Robolectric.setupService(NekoControlsService.class);
        List<Integer> responses = new ArrayList<>();
        // The consumer collects every response the service sends for this action, and exactly one
        // OK is expected.
        service.performControlAction("toy", new CommandAction("toy"), responses::add);
        assertEquals(List.of(ControlAction.RESPONSE_OK), responses);

        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // The cat arrives later, so this waits up to 200 times 50 ms, about ten seconds, for any
        // notification to be posted.
        for (int i = 0; i < 200 && shadowOf(notifications).size() == 0; i++) {
            Thread.sleep(50);
        }
        // Looked up by the tag and id under which the service posts it; it must use the R_EGG
        // channel, and that channel must also exist.
        Notification notification = shadowOf(notifications).getNotification("com.android_r.egg.neko:allcats", 31);
        assertNotNull(notification);
        assertEquals("R_EGG", notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel("R_EGG"));
        List<CatDrawable> cats = new NekoPrefs(service).getCats();
        assertEquals(1, cats.size());
        List<ShortcutInfo> shortcuts = service.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        // The one dynamic shortcut is labelled with the name of the one saved cat.
        assertEquals(cats.get(0).name, shortcuts.get(0).getShortLabel().toString());
    }
}
