// Stand-in for the minified class of the pinning library's default policy object: nothing calls
// into it, it only has to exist.
package locale;

public final class LocaleUtil {
}
