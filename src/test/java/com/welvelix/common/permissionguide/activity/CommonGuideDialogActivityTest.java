package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class CommonGuideDialogActivityTest {

    private static CommonGuideDialogActivity open(Intent intent) {
        return Robolectric.buildActivity(CommonGuideDialogActivity.class, intent).setup().get();
    }

    @Test
    public void codedGuideShowsItsMessageAndTheAppAndClosesOnGotIt() {
        // The extras showGuide puts, for the find-and-enable code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class);
        intent.putExtra("SayWhat", 3);
        intent.putExtra("LayoutResId", -1);
        CommonGuideDialogActivity guide = open(intent);

        assertEquals("Find Ora Tips and enable it.", ((TextView) guide.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.fl_container).getVisibility());
        assertEquals("Ora Tips", ((TextView) guide.findViewById(R.id.tv_app_name)).getText().toString());

        guide.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_got_it).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void freeMessageIsShownAndNoMessageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class);
        intent.putExtra("Message", "Turn on <b>Sync</b>");
        CommonGuideDialogActivity guide = open(intent);
        assertEquals("Turn on Sync", ((TextView) guide.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.fl_container).getVisibility());

        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), CommonGuideDialogActivity.class)).isFinishing());
    }
}
