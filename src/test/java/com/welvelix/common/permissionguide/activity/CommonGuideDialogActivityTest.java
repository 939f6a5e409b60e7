/*
 * Robolectric tests for CommonGuideDialogActivity. Each test builds the activity through open from
 * an Intent of extras and then checks the resulting views by id. The first test runs the
 * coded-message path under native graphics, so the switch inside the container can be drawn by
 * drawOnWhite and compared pixel by pixel. It also presses back before got-it, to show that back
 * alone leaves the dialog open. The second test checks the free HTML message path, and that a
 * launch with no message extras finishes at once.
 */
package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class CommonGuideDialogActivityTest {

    /**
     * setup() drives create, start and resume, so the returned activity already has its layout
     * inflated and findViewById works straight away.
     */
    private static CommonGuideDialogActivity open(Intent intent) {
        return Robolectric.buildActivity(CommonGuideDialogActivity.class, intent).setup().get();
    }

    /**
     * Erasing to white first makes the bitmap show only what the view paints over a white dialog;
     * a view that paints nothing gives an all-white bitmap. The view must already be laid out,
     * because a zero width or height makes createBitmap throw.
     */
    private static Bitmap drawOnWhite(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * NATIVE graphics makes draw produce real pixels; in the default mode the bitmaps would not
     * reflect what the switch paints, so the pixel assertions would prove nothing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codedGuideShowsItsMessageAndTheAppAndClosesOnGotIt() {
        // The extras showGuide puts, for the find-and-enable code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class);
        intent.putExtra("SayWhat", 3);
        intent.putExtra("LayoutResId", -1);
        CommonGuideDialogActivity guide = open(intent);

        // The text is read as a Spanned so the single bold StyleSpan can be found, and its start
        // and end offsets used to cut out exactly the bolded words.
        Spanned message = (Spanned) ((TextView) guide.findViewById(R.id.tv_message)).getText();
        assertEquals("Find Ora Tips and enable it.", message.toString());
        StyleSpan[] bold = message.getSpans(0, message.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Ora Tips", message.subSequence(message.getSpanStart(bold[0]), message.getSpanEnd(bold[0])).toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.fl_container).getVisibility());
        assertEquals("Ora Tips", ((TextView) guide.findViewById(R.id.tv_app_name)).getText().toString());
        // The switch shows on the white dialog off, and looks otherwise once on.
        ThinkToggleButton toggle = (ThinkToggleButton) ((ViewGroup) ((ViewGroup) guide.findViewById(R.id.fl_container)).getChildAt(0)).getChildAt(2);
        Bitmap off = drawOnWhite(toggle);
        // A blank white bitmap of the same size is the reference; if the off switch differs from
        // it, the switch is visible against the white dialog.
        Bitmap white = Bitmap.createBitmap(off.getWidth(), off.getHeight(), Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        assertFalse(off.sameAs(white));
        toggle.animateOn(false);
        // The drawing taken after animateOn must differ from the off bitmap, so the on state
        // paints something new.
        assertFalse(drawOnWhite(toggle).sameAs(off));

        // Back is dispatched before the got-it click, so the isFinishing checks show that only the
        // button closes this dialog.
        guide.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_got_it).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void freeMessageIsShownAndNoMessageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class);
        // The message goes through HTML parsing, which is why the b tags are gone from the text
        // asserted below.
        intent.putExtra("Message", "Turn on <b>Sync</b>");
        CommonGuideDialogActivity guide = open(intent);
        assertEquals("Turn on Sync", ((TextView) guide.findViewById(R.id.tv_message)).getText().toString());
        // With a free message the container is GONE, so the app row appears only for the coded
        // message.
        assertEquals(View.GONE, guide.findViewById(R.id.fl_container).getVisibility());

        // An Intent carrying neither SayWhat nor Message makes the activity finish during setup.
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class)).isFinishing());
    }
}
