/*
 * Turns a language tag into a Locale; only the language and country parts are used.
 */
package w9;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtil {
    /**
     * A language code such as "en" or "zh_TW" ("zh-TW") as a Locale; null or empty gives null.
     */
    public static Locale toLocale(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Splits on underscore or hyphen; any parts after the second, as in a_b_c, are dropped.
        String[] parts = code.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
