/*
 * Reports only PERMISSION_ANTI_KILLED, in an immutable one-element set, and creates its static
 * logger when the class loads.
 */
package dd;

import java.util.Collections;
import java.util.Set;

import ad.RomPermissionHelper;

import app.core.Logger;

public final class HuaweiPermissionHelper implements RomPermissionHelper {
    public static final Logger logger = new Logger("HuaweiPermissionHelper");

    @Override
    public Set<Integer> getSupportedPermissions() {
        return Collections.singleton(PERMISSION_ANTI_KILLED);
    }
}
