/*
 * Starts the J, K, S and T main screens and checks how each logo behaves. On J a tap toasts the
 * version name and a long press opens BeanBag, and on K a long press opens DessertCase. The S
 * level drawable fills within two seconds, and the T overlay hides within two seconds.
 */
package com.example.easteregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.easteregg.j.BeanBag;
import com.example.easteregg.j.MainActivityJ;
import com.example.easteregg.k.DessertCase;
import com.example.easteregg.k.MainActivityK;
import com.example.easteregg.s.MainActivityS;
import com.example.easteregg.t.MainActivityT;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class VersionGamesTest {

    @Test
    public void jellyBeanTapShowsItsNameAndLongPressOpensBeanBag() {
        MainActivityJ activity = Robolectric.setupActivity(MainActivityJ.class);
        activity.logoView.performClick();
        assertEquals(activity.getString(R.string.android_j_version), ShadowToast.getTextOfLatestToast());
        activity.logoView.performLongClick();
        // The long press starts BeanBag and finishes the main screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeanBag.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // setup runs create, start and resume, so BeanBag must come up from the started intent
        // without throwing.
        Robolectric.buildActivity(BeanBag.class, next).setup();
    }

    @Test
    public void kitKatLongPressOpensDessertCase() {
        MainActivityK activity = Robolectric.setupActivity(MainActivityK.class);
        activity.findViewById(R.id.logo).performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DessertCase.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DessertCase.class, next).setup();
    }

    @Test
    public void snowConeLogoFillsUp() {
        MainActivityS activity = Robolectric.setupActivity(MainActivityS.class);
        // idleFor advances the main looper's clock by two seconds and runs every task that falls
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 10000 is the top of a Drawable's level range, so the logo is full.
        assertEquals(10000, activity.levelDrawable.getLevel());
    }

    @Test
    public void tiramisuOverlayGoesAway() {
        MainActivityT activity = Robolectric.setupActivity(MainActivityT.class);
        // The overlay is up right after start and is gone two seconds later.
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }
}
