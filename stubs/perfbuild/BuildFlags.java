// Stand-in for Firebase Performance's build configuration flags.
package perfbuild;

public final class BuildFlags {
    /** Whether the default log source is always used, whatever Remote Config says. */
    public static final boolean forceDefaultLogSource = false;
}
