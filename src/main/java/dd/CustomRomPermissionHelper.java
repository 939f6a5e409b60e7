/*
 * Always reports an empty, immutable set, so this helper offers no permissions.
 */
package dd;

import java.util.Collections;
import java.util.Set;

import ad.RomPermissionHelper;

public final class CustomRomPermissionHelper implements RomPermissionHelper {
    @Override
    public Set<Integer> getSupportedPermissions() {
        return Collections.emptySet();
    }
}
