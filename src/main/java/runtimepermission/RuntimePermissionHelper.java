/*
 * Linear search through every PermissionGroup's permissions using exact string comparison, so the
 * first group that lists the permission wins.
 */
package runtimepermission;

import permissiongroup.PermissionGroup;

/** Maps a runtime permission to its group. */
public final class RuntimePermissionHelper {
    /** The group that holds the permission, or null for a permission of no known group. */
    public static PermissionGroup getPermissionGroup(String permission) {
        for (PermissionGroup group : PermissionGroup.values()) {
            for (String groupPermission : group.permissions) {
                // A null permission never matches, since equals on a listed string returns false,
                // so the result is null.
                if (groupPermission.equals(permission)) {
                    return group;
                }
            }
        }
        return null;
    }
}
