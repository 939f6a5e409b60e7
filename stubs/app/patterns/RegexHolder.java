// Stand-in for Remote Config's value patterns (Firebase is not served): the strings read as true.
package app.patterns;

import java.util.regex.Pattern;

public final class RegexHolder {
    public static final Pattern pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
}
