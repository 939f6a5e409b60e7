package cd;

/**
 * One processor per permission that is both requested and supported by the ROM helper.
 */
public final class PermissionProcessor {
}
