/*
 * Resolves a web page's camera request from a dialog button. The request is granted at once when
 * the app already holds the camera permission. Otherwise it waits until the system permission
 * prompt answers through the activity's single result callback.
 */
package webview;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ui.lifecycle.ThinkActivity;

/**
 * Grant button of a page's camera prompt: the page gets the camera once the app holds the camera
 * permission, asking for it first when needed; a refusal denies the page.
 */
public final class CameraGrantListener implements DialogInterface.OnClickListener {
    public final WebChromeClient client;
    public final FragmentActivity activity;
    public final PermissionRequest request;
    public final ThinkActivity thinkActivity;

    public CameraGrantListener(WebChromeClient client, FragmentActivity activity,
                               PermissionRequest request, ThinkActivity thinkActivity) {
        this.client = client;
        this.activity = activity;
        this.request = request;
        this.thinkActivity = thinkActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only video capture is granted, whatever else the page asked for.
        String[] resources = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            request.grant(resources);
            return;
        }
        // The callback is stored before launching so that the result finds it; a refusal denies
        // the whole page request.
        thinkActivity.resultCallback = granted -> {
            if (granted) {
                request.grant(resources);
            } else {
                request.deny();
            }
        };
        // Launching returns at once; the page request stays pending until the callback runs.
        thinkActivity.permissionLauncher.launch(Manifest.permission.CAMERA);
    }
}
