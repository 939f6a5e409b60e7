/*
 * Routes row taps of the settings list. target is cast to SettingsActivity, and a row id from 100
 * to 104 chooses one activity class, which an explicit intent then starts from the settings
 * screen. Ids outside that range go to default and return without starting anything. The row
 * position plays no part.
 */
package itemclick;

import android.content.Intent;

import listitems.ThinkListItemView;

import ora.tips.main.ui.activity.AboutActivity;
import ora.tips.main.ui.activity.ChooseLanguageActivity;
import ora.tips.main.ui.activity.DeveloperActivity;
import ora.tips.main.ui.activity.PrivacyActivity;
import ora.tips.main.ui.activity.RateStartsActivity;
import ora.tips.main.ui.activity.SettingsActivity;

/**
 * Row clicks of a ThinkList; kind says whose rows they are. Kind 8: the settings list, where the
 * row id picks the screen to open.
 */
public final class ItemClickListener implements ThinkListItemView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position, int id) {
        SettingsActivity activity = (SettingsActivity) target;
        Class<?> screen;
        // For example, id 103 sets screen to RateStartsActivity, and then the shared startActivity
        // below runs once.
        switch (id) {
            case 100:
                screen = PrivacyActivity.class;
                break;
            case 101:
                screen = AboutActivity.class;
                break;
            case 102:
                screen = DeveloperActivity.class;
                break;
            case 103:
                screen = RateStartsActivity.class;
                break;
            case 104:
                screen = ChooseLanguageActivity.class;
                break;
            default:
                return;
        }
        // Reached only after a matching case, so screen is always assigned here.
        activity.startActivity(new Intent(activity, screen));
    }
}
