/*
 * Returns an immutable one-element set that holds PERMISSION_ANTI_KILLED, taken from
 * RomPermissionHelper.
 */
package dd;

import java.util.Collections;
import java.util.Set;

import ad.RomPermissionHelper;

public final class OppoPermissionHelper implements RomPermissionHelper {
    @Override
    public Set<Integer> getSupportedPermissions() {
        return Collections.singleton(PERMISSION_ANTI_KILLED);
    }
}
