/*
 * Returns the shared immutable empty set, and adding to the result throws
 * UnsupportedOperationException.
 */
package dd;

import java.util.Collections;
import java.util.Set;

import ad.RomPermissionHelper;

public final class DefaultPermissionHelper implements RomPermissionHelper {
    @Override
    public Set<Integer> getSupportedPermissions() {
        return Collections.emptySet();
    }
}
