/*
 * Holds only a shared logger tagged EncodeUtils for the encoding helpers.
 */
package utils;

import app.core.Logger;

/**
 * Log of the string encoders.
 */
public final class EncodeUtils {
    public static final Logger logger = new Logger("EncodeUtils");
}
