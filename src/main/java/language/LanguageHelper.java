/*
 * Reads the active language from a context's configuration, and turns a language code into its own
 * name through LocaleUtil, with the localised Auto label when no locale results.
 */
package language;

import android.content.Context;

import java.util.Locale;

import tip.skill.tech.ora.R;

import w9.LocaleUtil;

/**
 * Language codes and names for the language choice and the localised content.
 */
public final class LanguageHelper {
    /**
     * The language code of the context's current locale, e.g. "en".
     */
    public static String getLanguageCode(Context context) {
        // Reads the configuration's single locale field, so only its primary locale counts.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * A language's name in that language, e.g. "español" for "es"; null (follow the system) gives
     * the "Auto" entry.
     */
    public static String getLanguageName(Context context, String code) {
        Locale locale = LocaleUtil.toLocale(code);
        if (locale == null) {
            return context.getString(R.string.language_auto);
        }
        // Using the locale itself as the display locale gives the native name, not one in the
        // device language.
        return locale.getDisplayName(locale);
    }
}
