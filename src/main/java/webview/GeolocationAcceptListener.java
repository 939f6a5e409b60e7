/*
 * Answers a page's geolocation prompt from a dialog button. It checks the fine permission when the
 * manifest declares it and the coarse one otherwise. When that permission is missing, it asks the
 * user through the activity's permission launcher before answering the page.
 */
package webview;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import be.LayoutDirectionUtils;
import ui.lifecycle.ThinkActivity;

/**
 * Accept button of a page's location prompt: the page gets the location once the app holds the
 * location permission, asking for it first when needed.
 */
public final class GeolocationAcceptListener implements DialogInterface.OnClickListener {
    public final WebChromeClient client;
    public final FragmentActivity activity;
    public final GeolocationPermissions.Callback callback;
    public final ThinkActivity thinkActivity;
    public final String origin;

    public GeolocationAcceptListener(WebChromeClient client, FragmentActivity activity,
                                     GeolocationPermissions.Callback callback, ThinkActivity thinkActivity, String origin) {
        this.client = client;
        this.activity = activity;
        this.callback = callback;
        this.thinkActivity = thinkActivity;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The prompt is shown only when one of the two is declared.
        String permission = LayoutDirectionUtils.isPermissionDeclared(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // The third argument, false, means the answer is not remembered, so the page's next
            // request asks again.
            callback.invoke(origin, true, false);
            return;
        }
        // Set before launching; the user's choice goes straight to the page, with a refusal passed
        // as false.
        thinkActivity.resultCallback = granted -> {
            callback.invoke(origin, granted, false);
        };
        thinkActivity.permissionLauncher.launch(permission);
    }
}
