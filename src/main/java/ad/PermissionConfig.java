/*
 * romHelper is static and shared by every config, while appInfoSource belongs to each instance.
 */
package ad;

import fa.AppInfoSource;

/**
 * The permission setup: the app's info provider, and the ROM helper chosen once per process.
 */
public final class PermissionConfig {
    public static RomPermissionHelper romHelper;
    public AppInfoSource appInfoSource;
}
