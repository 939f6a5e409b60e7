/*
 * Builds a view intent for an app's store listing and starts it, logging and returning false when
 * no app can handle it.
 */
package stickyheader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.core.Logger;

/**
 * Opens an app's page in the Play Store app or on the Play web site.
 */
public final class MarketLauncher {
    public static final Logger LOG = new Logger("MarketLauncher");

    public enum MarketType {
        Market,
        GooglePlay
    }

    public static Intent createIntent(MarketType type, String packageName) {
        Intent intent;
        if (type == MarketType.Market) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Pinning the package to com.android.vending means a device without the Play Store
            // throws ActivityNotFoundException at launch rather than opening another store.
            intent.setPackage("com.android.vending");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        return intent;
    }

    /**
     * Returns false when no app can open the intent.
     */
    public static boolean tryLaunch(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; other failures, such as a
            // SecurityException, still propagate.
            LOG.error("No app to open " + intent.getData(), e);
            return false;
        }
    }
}
