/*
 * Returns a fresh ExactAlarmStrategy from every get call, so no strategy instance is shared
 * between callers.
 */
package binders;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import function.InstanceFactory;

public final class ExactAlarmStrategyFactory implements InstanceFactory<PermissionRequestAutoCloseActivity.PermissionStrategy> {
    @Override
    public PermissionRequestAutoCloseActivity.PermissionStrategy get() {
        return new PermissionRequestAutoCloseActivity.ExactAlarmStrategy();
    }
}
