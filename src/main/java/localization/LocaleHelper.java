/*
 * Holds a user-chosen locale in static state and applies it in two ways. wrapContext builds a new
 * configuration context that carries the override. applyLocale changes the process default locale
 * and updates an existing Resources object in place. Both do nothing while overrideLocale is null.
 */
package localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the app's locale override and applies it to contexts and resources.
 */
public final class LocaleHelper {
    /**
     * The system locale, saved before the first override replaces the default.
     */
    public static Locale defaultLocale;
    /**
     * The locale the user chose; null follows the system.
     */
    public static Locale overrideLocale;

    /**
     * A context whose configuration carries the override; without one the base is returned.
     */
    public static Context wrapContext(Context base) {
        if (overrideLocale == null) {
            return base;
        }
        // The configuration is copied so the base context's own configuration stays unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(overrideLocale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Makes the override the default locale and updates the context's resources to it.
     */
    public static void applyLocale(Context context) {
        Locale locale = overrideLocale;
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Unlike wrapContext, this edits the configuration object held by the resources and then
        // pushes it back with updateConfiguration.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
