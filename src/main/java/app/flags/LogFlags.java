/*
 * Defines a zero default flag and makes one Logger call at class load.
 */
package app.flags;

import app.core.Logger;

public final class LogFlags {
    public static final int DEFAULT_FLAG = 0;

    static {
        Logger.decryptString("");
    }
}
