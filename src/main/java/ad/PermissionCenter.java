/*
 * Lazily creates one shared PermissionCenter with double-checked locking and hands out the
 * AppInfoSource stored in its PermissionConfig; getProvider returns null until that field is
 * assigned.
 */
package ad;

import fa.AppInfoSource;

/**
 * Holds the permission configuration that MainApplication fills in at start.
 */
public final class PermissionCenter {
    public static volatile PermissionCenter instance;
    public final PermissionConfig config = new PermissionConfig();

    public static PermissionCenter getInstance() {
        if (instance == null) {
            synchronized (PermissionCenter.class) {
                if (instance == null) {
                    instance = new PermissionCenter();
                }
            }
        }
        return instance;
    }

    public AppInfoSource getProvider() {
        return config.appInfoSource;
    }
}
