/*
 * Drives a language change end to end: it opens settings, taps the language row to capture the
 * intent that row starts, builds the chooser from that intent, picks an entry, and then brings the
 * stopped settings screen back to check that it was rebuilt in the new locale. Three kinds of
 * state outlive a single test: the ActivityTracker's list of live screens, the static locale
 * fields in LocaleHelper and Locale, and the "main" preferences. Setup clears the first and
 * teardown resets the second, so the tests do not depend on the order they run in.
 */
package ora.tips.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.Locale;

import localization.LocaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tip.skill.tech.ora.R;

import ui.lifecycle.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {

    @Before
    public void forgetScreensOfEarlierTests() {
        // Screens of earlier tests were never destroyed, so they would still count as live.
        ActivityTracker.getInstance().activities.clear();
    }

    @After
    public void restoreLocale() {
        // Both LocaleHelper fields are static, so a language applied in one test would otherwise
        // leak into every later test in the same process.
        LocaleHelper.overrideLocale = null;
        LocaleHelper.defaultLocale = null;
        // Locale.setDefault changes the whole JVM; putting US back keeps later tests that expect
        // English text or an en/us locale consistent.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void choosingALanguageAppliesItAndRecreatesTheScreensBehind() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(context, SettingsActivity.class)).setup();
        ThinkList settingsList = settings.get().findViewById(R.id.tl_general);
        // Row 104 is the language row, as SettingsActivityTest shows by tapping it. The started
        // intent is captured rather than built by hand, so the chooser receives exactly what
        // settings sends.
        settingsList.findViewById(104).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        // Settings is paused and stopped the way it would be behind a new screen, so it is not
        // resumed when the locale changes and has to be rebuilt later.
        settings.pause().stop();

        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
        ThinkList list = chooser.findViewById(R.id.tlv_language);
        // There is one row per LANGUAGE_CODES entry. Index 0 is the automatic entry, and index 2
        // turns out to be Spanish, as the saved "es" below shows.
        assertEquals(ChooseLanguageActivity.LANGUAGE_CODES.length, list.getChildCount());
        // Nothing saved yet: the automatic entry is the checked one.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.th_iv_checked).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.th_iv_checked).getVisibility());

        // The click saves the code, finishes the chooser and updates the application's
        // configuration without any looper idle, so all three happen synchronously inside the
        // click.
        list.getChildAt(2).performClick();
        assertEquals("es", context.getSharedPreferences("main", Context.MODE_PRIVATE).getString("language", null));
        assertTrue(chooser.isFinishing());
        assertEquals("es", context.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The settings screen was paused, so it is rebuilt when it comes back, in the new locale.
        settings.restart();
        // The looper is idled after restart and again after resume so that queued work, such as a
        // recreation, runs before settings.get() is read.
        shadowOf(Looper.getMainLooper()).idle();
        settings.resume();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity rebuilt = settings.get();
        assertEquals("es", rebuilt.getResources().getConfiguration().getLocales().get(0).getLanguage());
        TextView language = rebuilt.findViewById(R.id.tl_general).findViewById(104).findViewById(R.id.th_tv_list_item_value);
        // The value column shows the language's name in that language itself, so the expected text
        // comes from Locale rather than a literal.
        assertEquals(new Locale("es").getDisplayName(new Locale("es")), language.getText().toString());
    }
}
