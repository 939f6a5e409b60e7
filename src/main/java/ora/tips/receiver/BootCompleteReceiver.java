/*
 * Reacts only to the boot-completed broadcast. It logs an analytics event and looks up a target
 * package. If none is found, it logs a second event and stops. If one is found, it logs it and
 * shows a notification that asks the user to enable notifications for that package. Null intents
 * and any other action are ignored.
 */
package ora.tips.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import kd.AnalyticsTracker;

import app.core.Logger;

import app.notification.EnableNotificationHelper;

import target.TargetAppFinder;

public class BootCompleteReceiver extends BroadcastReceiver {
    public static final Logger logger = new Logger("BootCompleteReceiver");

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The comparison ignores case, and a null action skips everything.
            if (action != null && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                logger.debug("==> BootCompleteReceiver onReceive");
                AnalyticsTracker.getInstance().logEvent("OTH_BootCompleteOnReceive", null);
                String targetAppPackageName = TargetAppFinder.findTargetPackage(context);
                // TextUtils.isEmpty treats both null and "" as no target found.
                if (TextUtils.isEmpty(targetAppPackageName)) {
                    logger.debug( "no target package is found");
                    AnalyticsTracker.getInstance().logEvent("OTH_BootCompleteNoTargetAppFound", null);
                    return;
                }
                logger.error("target app found: "+targetAppPackageName, null);
                AnalyticsTracker.getInstance().logEvent("OTH_BootCompleteTargetAppNotEnabled", null);
                // The package name found above is passed straight to the helper, which builds the
                // notification.
                EnableNotificationHelper.getInstance(context).showEnableNotification(targetAppPackageName);
            }
        }
    }
}
