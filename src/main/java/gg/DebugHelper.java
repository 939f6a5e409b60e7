package gg;

/**
 * Its log tag is registered by MainApplication at attach time; no member of it is called.
 */
public final class DebugHelper {
}
