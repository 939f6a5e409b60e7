/*
 * A ROM's helper reports which permission kinds it supports as integer codes, such as
 * PERMISSION_ANTI_KILLED.
 */
package ad;

import java.util.Set;

/**
 * The permission support of one ROM family.
 */
public interface RomPermissionHelper {
    /**
     * Background protection ("anti-killed"), for which a ROM has a guide.
     */
    int PERMISSION_ANTI_KILLED = 1;

    Set<Integer> getSupportedPermissions();
}
