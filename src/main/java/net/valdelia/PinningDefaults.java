/*
 * Holds one shared LocaleUtil instance as the interface constant defaultPolicy.
 */
package net.valdelia;

import locale.LocaleUtil;

public interface PinningDefaults {
    LocaleUtil defaultPolicy = new LocaleUtil();
}
