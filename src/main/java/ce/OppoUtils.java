/*
 * Holds one static Logger, tagged with the class name, for static use.
 */
package ce;

import app.core.Logger;

/**
 * Logs the ColorOS version checks.
 */
public final class OppoUtils {
    public static final Logger logger = new Logger("OppoUtils");
}
