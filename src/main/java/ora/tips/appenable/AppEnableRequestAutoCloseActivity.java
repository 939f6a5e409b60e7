/*
 * Opens the system app-details page for the target_package extra and waits for that package to
 * become enabled. onCreate reads the extra and builds the PermissionRequester. The first onResume
 * opens settings and starts calling run every 100 ms on the main looper. The next onResume, after
 * the user comes back, finishes the screen. onDestroy drops pending callbacks, so polling stops
 * with the activity.
 */
package ora.tips.appenable;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.compose.ui.platform.PostedRunnable;

import java.util.HashMap;

import kd.AnalyticsTracker;
import app.ui.listeners.ClickDispatcher;
import app.core.CrashReporter;
import app.core.Logger;
import packages.PackageUtils;
import presenter.ActivityPresenter;
import base.BaseActivity;
import tip.skill.tech.ora.R;

public class AppEnableRequestAutoCloseActivity extends BaseActivity<ActivityPresenter> implements Runnable {
    public static final Logger LOG = new Logger("AppEnableAutoCloseActivity");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PermissionRequester permissionRequester;
    public String targetPackage;

    /**
     * requested is set before settings opens, so onResume can tell the first visit from the
     * return.
     */
    public final class PermissionRequester {
        public boolean requested = false;

        public final void requestPermission() {
            AppEnableRequestAutoCloseActivity.LOG.debug("==> requestPermission");
            this.requested = true;
            try {
                // A missing settings activity is reported to the crash reporter, logged and
                // rethrown to onResume, which logs a failure event and finishes.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", targetPackage, null));
                try {
                    AppEnableRequestAutoCloseActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CrashReporter.getInstance().recordException(e);
                    throw e;
                }
            } catch (ActivityNotFoundException e2) {
                AppEnableRequestAutoCloseActivity.LOG.error("ActivityNotFoundException: " + e2, null);
                throw e2;
            }
            Intent guideIntent = new Intent(AppEnableRequestAutoCloseActivity.this, AppEnableGuideDialogActivity.class);
            if (!(AppEnableRequestAutoCloseActivity.this instanceof Activity)) {
                guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The guide dialog intent is handed to a runnable that is posted 500 ms after the
            // settings page starts.
            new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(AppEnableRequestAutoCloseActivity.this, 6, guideIntent), 500);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (permissionRequester.requested) {
            finish();
            return;
        }
        try {
            permissionRequester.requestPermission();
            // Polling starts only if settings opened without throwing.
            this.handler.postDelayed(this, 100);
        } catch (Exception unused) {
            HashMap<String, String> map = new HashMap<>();
            map.put("open", "app details settings");
            AnalyticsTracker.getInstance().logEvent("jump_to_app_settings_auto_close_failed", map);
            finish();
        }
    }

    @Override
    public final void run() {
        // Once the package is enabled, run starts a new instance of this same class with the
        // package, logs the event and does not re-post itself, so polling ends. Otherwise it
        // checks again in 100 ms.
        if (PackageUtils.isAppEnabled(getApplicationContext(), this.targetPackage)) {
            Intent intent = new Intent(this, AppEnableRequestAutoCloseActivity.class);
            intent.putExtra("target_package", targetPackage);
            startActivity(intent);
            AnalyticsTracker.getInstance().logEvent("OTH_AppEnabled", null);
            return;
        }
        this.handler.postDelayed(this, 100);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_listen);
        this.targetPackage = getIntent().getStringExtra("target_package");
        if (TextUtils.isEmpty(this.targetPackage)) {
            finish();
            return;
        }
        findViewById(R.id.root).setOnClickListener(new ClickDispatcher(4, this));
        this.permissionRequester = new PermissionRequester();
    }

    @Override
    public final void onDestroy() {
        LOG.debug("==> onDestroy");
        // Passing null removes every pending callback and message on this handler, including the
        // polling run.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
