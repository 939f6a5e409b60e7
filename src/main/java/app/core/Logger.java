/*
 * Per-class logger whose tags are stored hex-encoded and XOR-masked and are decoded when a Logger
 * is created. Output is gated by a static level before going to either XLog or android.util.Log.
 * registerTag must run for a class before forClass, or forClass returns null or, with
 * debugEnabled, throws. All loggers share the static level, the enabled flag and one LoggerState,
 * so setLevel changes every instance at once.
 */
package app.core;

import com.elvishew.xlog.XLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Per-class logger. When enabled, it routes to XLog; otherwise it writes to android.util.Log
 * under the static tag. A higher level suppresses more: debug needs level 2 or less, warn 4 or
 * less, error 5 or less.
 */
public final class Logger {

    /**
     * Key bytes for decryptString, hex-decoded from a constant.
     */
    public static final String xorKey = new String(Logger.hexToBytes("676F6F645F6776"));
    /**
     * Holds the XLog builder and built logger that setLevel writes and the log methods read.
     */
    public static final LoggerState state = new LoggerState();
    /**
     * Maps a class to its encoded tag; the map is a raw type, so forClass casts each value to
     * String.
     */
    public static final HashMap tagMap = new HashMap();
    public static boolean debugEnabled = false;
    public static volatile boolean enabled = false;
    public static String tag = "ThApp";
    /**
     * The default 6 is above every threshold, so debug, warn and error all return at once until
     * setLevel lowers it; at 4, for example, warn and error log but debug does not.
     */
    public static volatile int level = 6;
    public final String prefix;

    public Logger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The tag must already be hex-encoded and masked with xorKey, since forClass decodes it.
     */
    public static void registerTag(Class<?> clsName, String tag) {
        tagMap.put(clsName, tag);
    }

    /**
     * A static field filled from here stays null when no tag was registered before its class
     * loaded, so callers must check it before logging.
     */
    public static Logger forClass(Class<?> clsName) {
        String tag = (String) tagMap.get(clsName);
        if (tag == null) {
            if (debugEnabled) {
                throw new NullPointerException("You must define the ThLogTag of the class, " + clsName.getName());
            }
            return null;
        }

        return new Logger(decryptString(tag));
    }

    // XORs the hex-decoded bytes with the key
    public static String decryptString(String encryptedString) {
        byte[] encryptedBytes = Logger.hexToBytes(encryptedString);
        byte[] keyBytes = xorKey.getBytes();
        byte[] decryptedBytes = new byte[encryptedBytes.length];

        // The key repeats: input byte i uses key byte i % key length, so with a 3-byte key input
        // byte 7 uses key byte 1.
        for (int i = 0; i < encryptedBytes.length; i++) {
            decryptedBytes[i] = (byte) (encryptedBytes[i] ^ keyBytes[i % keyBytes.length]);
        }

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads two hex digits per byte, so "4A" gives 74 and "FF" gives -1 after byteValue; an odd
     * trailing digit is dropped, and a pair that is not hex is printed and left as 0.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }

    /**
     * Always stores the level. Only when enabled does it also push the mapped level into the
     * shared config and build a fresh XLog logger.
     */
    public static void setLevel(int level) {
        Logger.level = level;
        // While disabled nothing is pushed, so turning enabled on later keeps the old sink until
        // setLevel runs again.
        if (enabled) {
            LoggerState threadState = state;
            // Map this logger's level to the sink's level
            int sinkLevel;
            // Shifts 1 to 5 up by one to 2 to 6 (verbose to error in Android's numbering), maps 6
            // to Integer.MAX_VALUE and any other value, such as 0 or 7, to Integer.MIN_VALUE.
            switch (level) {
                case 1:
                    sinkLevel = 2;
                    break;
                case 2:
                    sinkLevel = 3;
                    break;
                case 3:
                    sinkLevel = 4;
                    break;
                case 4:
                    sinkLevel = 5;
                    break;
                case 5:
                    sinkLevel = 6;
                    break;
                case 6:
                    sinkLevel = Integer.MAX_VALUE;
                    break;
                default:
                    sinkLevel = Integer.MIN_VALUE;
                    break;
            }
            com.elvishew.xlog.Logger.Builder config = threadState.config;
            // Reuses the stored builder so only its level changes between calls.
            if (config != null) {
                config.logLevel(sinkLevel);
            } else {
                // XLog must be initialized before its defaults are read.
                config = XLog.logLevel(sinkLevel);
            }
            threadState.config = config;
            // The built sink takes XLog's configuration and printers, with this level.
            threadState.logger = config.build();
        }
    }

    /**
     * A null msg becomes "[prefix] null" through string concatenation.
     */
    public final String formatMessage(String msg) {
        return "[" + prefix + "] " + msg;
    }

    public final void debug(String msg) {
        // Logs only at levels 1 and 2; the sink built by setLevel may filter again by its own
        // level.
        if (level > 2) {
            return;
        }
        msg = formatMessage(msg);
        // A stored sink is preferred over XLog's shared logger. The disabled path logs at info
        // level, not debug.
        if (enabled) {
            LoggerState threadState = state;
            com.elvishew.xlog.Logger logger = threadState.logger;
            if (logger != null) {
                logger.log(3, msg);
            } else {
                XLog.log(3, msg);
            }
        } else {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Logs at priority 6 for levels 1 to 5, in four cases: with neither argument it logs "[prefix]
     * null"; with only a throwable it logs that throwable with no prefix; otherwise the message
     * gets the prefix and is logged with the throwable when one is given.
     */
    public final void error(String msg, Throwable tr) {
        if (level > 5) {
            return;
        }
        if (msg == null && tr == null) {
            msg = formatMessage(null);
            if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(6, msg);
                } else {
                    XLog.log(6, msg);
                }
            } else {
                android.util.Log.e(tag, msg);
            }
        } else if (msg == null) {
            if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(6, null, tr);
                } else {
                    XLog.log(6, null, tr);
                }
            } else {
                android.util.Log.e(tag, "", tr);
            }
        } else {
            msg = formatMessage(msg);
            if (tr == null) {
                if (enabled) {
                    LoggerState threadState = state;
                    com.elvishew.xlog.Logger logger = threadState.logger;
                    if (logger != null) {
                        logger.log(6, msg);
                    } else {
                        XLog.log(6, msg);
                    }
                } else {
                    android.util.Log.e(tag, msg);
                }
            } else if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(6, msg, tr);
                } else {
                    XLog.log(6, msg, tr);
                }
            } else {
                android.util.Log.e(tag, msg, tr);
            }
        }
    }

    /**
     * Same four cases as error, at priority 5 and for levels up to 4; the throwable must be an
     * IllegalStateException.
     */
    public final void warn(String msg, IllegalStateException tr) {
        if (level > 4) {
            return;
        }
        if (msg == null && tr == null) {
            msg = formatMessage(null);
            if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(5, msg);
                } else {
                    XLog.log(5, msg);
                }
            } else {
                android.util.Log.w(tag, msg);
            }
        } else if (msg == null) {
            if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(5, null, tr);
                } else {
                    XLog.log(5, null, tr);
                }
            } else {
                android.util.Log.w(tag, "", tr);
            }
        } else {
            msg = formatMessage(msg);
            if (tr == null) {
                if (enabled) {
                    LoggerState threadState = state;
                    com.elvishew.xlog.Logger logger = threadState.logger;
                    if (logger != null) {
                        logger.log(5, msg);
                    } else {
                        XLog.log(5, msg);
                    }
                } else {
                    android.util.Log.w(tag, msg);
                }
            } else if (enabled) {
                LoggerState threadState = state;
                com.elvishew.xlog.Logger logger = threadState.logger;
                if (logger != null) {
                    logger.log(5, msg, tr);
                } else {
                    XLog.log(5, msg, tr);
                }
            } else {
                android.util.Log.w(tag, msg, tr);
            }
        }
    }

}
