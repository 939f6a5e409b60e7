/*
 * Walks every category of the settings catalogue and opens each entry whose description starts
 * with "Game:" through AppHelper. It then checks that the started intent resolves and builds that
 * activity through setup.
 */
package com.example.easteregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.expandable.ExpandableGroup;
import app.settings.SettingsRepository;
import model.SettingEntry;
import util.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class GameCatalogueTest {

    /** Every "Game:" entry of the hidden catalogue opens its own declared screen. */
    @Test
    public void everyGameEntryOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int games = 0;
        for (ExpandableGroup<SettingEntry> category : SettingsRepository.getInstance(app).getCategories()) {
            for (SettingEntry entry : category.items) {
                if (!entry.description.startsWith("Game:")) {
                    continue;
                }
                // The class name is the failure message, so a failing entry is named in the
                // report.
                assertTrue(entry.className, AppHelper.openHiddenSetting(app, entry));
                Intent intent = shadowOf(app).getNextStartedActivity();
                // A null resolution means the package manager knows no screen for the started
                // intent.
                assertNotNull(entry.className, app.getPackageManager().resolveActivity(intent, 0));
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // The running activity must be exactly the class that the entry names.
                assertEquals(entry.className, activity.getClass().getName());
                games++;
            }
        }
        // The count is exact, so adding or removing a "Game:" entry means changing this number
        // too.
        assertEquals(16, games);
    }
}
