/*
 * Starts activities for hidden-settings entries and reports the outcome as a boolean instead of
 * throwing. openHiddenSetting either builds one intent or tries several candidates. Every attempt
 * goes through startActivity, which adds the new-task flag when needed and turns failures into
 * false.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.Logger;
import model.SettingEntry;

public final class AppHelper {
    public static final Logger logger = Logger.forClass(AppHelper.class);

    /**
     * Opens the screen of a hidden-settings entry: its component (a class of this app when no
     * package is given), its action, or the first of its candidate components that starts.
     * Returns false when nothing could be started.
     */
    public static boolean openHiddenSetting(Context context, SettingEntry entry) {
        // A non-null candidate list replaces the entry's own action and class; candidates are
        // tried in order, and an empty list returns false.
        if (entry.candidates != null) {
            for (SettingEntry candidate : entry.candidates) {
                if (startActivity(context, new Intent().setClassName(candidate.packageName, candidate.className))) {
                    return true;
                }
            }
            return false;
        }
        Intent intent = new Intent();
        if (entry.action != null) {
            intent.setAction(entry.action);
        }
        if (entry.className != null) {
            // Without a package, the class is looked up in the calling app, so a className alone
            // opens one of this app's screens.
            intent.setClassName(entry.packageName != null ? entry.packageName : context.getPackageName(), entry.className);
        }
        return startActivity(context, intent);
    }

    public static boolean startActivity(Context context, Intent intent) {
        // Starting from a non-activity context needs the new-task flag, so it is added only in
        // that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            logger.error("Cannot open " + intent, e);
            return false;
        }
    }
}
