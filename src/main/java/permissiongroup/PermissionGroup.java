/*
 * Fixed table of runtime permission groups. Each group holds a preference key, a string resource
 * for its name and the permission strings it covers. RuntimePermissionHelper searches the groups
 * in declaration order.
 */
package permissiongroup;

import tip.skill.tech.ora.R;

/** A runtime-permission group: the key its "always denied" flag is saved under, and its name. */
public enum PermissionGroup {
    /**
     * The key strings name saved preferences, so renaming a key loses the flag saved under the old
     * one. A permission should sit in one group only, because lookup returns the first match.
     */
    CALENDAR("calendar", R.string.permission_group_calendar,
        "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"),
    CAMERA("camera", R.string.permission_group_camera, "android.permission.CAMERA"),
    CONTACTS("contacts", R.string.permission_group_contacts,
        "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
        "android.permission.GET_ACCOUNTS"),
    LOCATION("location", R.string.permission_group_location,
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_BACKGROUND_LOCATION"),
    MICROPHONE("microphone", R.string.permission_group_microphone, "android.permission.RECORD_AUDIO"),
    PHONE("phone", R.string.permission_group_phone,
        "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
        "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
        "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_PHONE_NUMBERS"),
    SENSORS("sensors", R.string.permission_group_sensors, "android.permission.BODY_SENSORS"),
    SMS("sms", R.string.permission_group_sms,
        "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS"),
    /**
     * Storage covers both the older external storage permissions and the per-media READ_MEDIA
     * ones, so either kind maps to STORAGE.
     */
    STORAGE("storage", R.string.permission_group_storage,
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_AUDIO"),
    NOTIFICATIONS("notifications", R.string.permission_group_notifications,
        "android.permission.POST_NOTIFICATIONS");

    public final String key;
    public final int nameResId;
    public final String[] permissions;

    /**
     * The varargs array is kept as passed and is shared by every reader of permissions.
     */
    PermissionGroup(String key, int nameResId, String... permissions) {
        this.key = key;
        this.nameResId = nameResId;
        this.permissions = permissions;
    }
}
