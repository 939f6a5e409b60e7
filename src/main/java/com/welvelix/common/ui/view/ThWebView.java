/*
 * Provides a WebView that, when inflated from XML inside a FragmentActivity, installs a chrome
 * client and a web view client that turn page requests into app dialogs: JavaScript alert,
 * confirm, prompt and beforeunload, HTTP authentication, geolocation and camera access. Both
 * clients hold the activity through a WeakReference. Every JavaScript and HTTP-auth handler first
 * checks that the activity still exists and, for a ThinkActivity, that it is not paused, and
 * cancels the request otherwise. When a dialog is shown, the pending result, handler or callback
 * is passed to a button listener, which has to complete it when the user taps. destroy detaches
 * the view before the WebView is torn down.
 */
package com.welvelix.common.ui.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ui.lifecycle.ThinkActivity;

import app.neko.ui.ConfirmClickListener;

import dialog.BaseDialogFragment;

import java.lang.ref.WeakReference;

import listener.CancelClickListener;
import listener.OkClickListener;

import app.core.Logger;

import tip.skill.tech.ora.R;

import be.LayoutDirectionUtils;

import webview.CameraGrantListener;
import webview.GeolocationAcceptListener;
import webview.HttpAuthSignInListener;
import webview.JsAlertOkListener;
import webview.JsConfirmOkListener;
import webview.JsResultCancelListener;
import webview.PromptOkListener;

/**
 * A common component that provides a standard WebView for use in the application.
 */
public class ThWebView extends WebView {

    public static final Logger LOG = new Logger("ThWebView");

    /**
     * Installs no custom clients, so a view built this way falls back to the default WebView
     * handling of dialogs and auth.
     */
    public ThWebView(Context context) {
        super(context);
    }

    public ThWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The clients need a FragmentActivity to build dialogs; with any other context, such as a
        // plain ContextWrapper, no clients are set.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            setWebChromeClient(new ChromeClient(activity));
            setWebViewClient(new HttpAuthWebViewClient(activity));
        }
    }

    @Override
    public final void destroy() {
        // Loading stops and the view leaves its parent and drops its children before super.destroy
        // releases the native WebView, so no layout pass touches it afterwards.
        stopLoading();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        super.destroy();
    }

    /**
     * Answers HTTP authentication challenges with a sign-in dialog that holds a username field and
     * a password field.
     */
    public static final class HttpAuthWebViewClient extends WebViewClient {

        public static final int DEFAULT_VALUE = 0;

        /**
         * A weak reference lets the activity be collected even while the WebView and this client
         * are still alive.
         */
        public final WeakReference<FragmentActivity> activityRef;

        public HttpAuthWebViewClient(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
            FragmentActivity activity = activityRef.get();
            // Cancelling rather than returning silently keeps the auth request from waiting
            // forever when no UI can be shown.
            if (activity == null) {
                handler.cancel();
                return;
            }
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                // A paused activity is not a place to show a dialog, so the challenge is cancelled
                // instead.
                if (thinkActivity.paused) {
                    handler.cancel();
                    return;
                }
            }

            View dialogView = View.inflate(activity, R.layout.dialog_http_auth, null);

            final TextView hostView = (TextView) dialogView.findViewById(R.id.tv_host);
            // An empty or null host hides the host row instead of showing a blank line.
            if (!TextUtils.isEmpty(host)) {
                hostView.setText(host);
            } else {
                hostView.setVisibility(View.GONE);
            }
            final EditText usernameView = (EditText) dialogView.findViewById(R.id.et_username);
            final EditText passwordView = (EditText) dialogView.findViewById(R.id.et_password);

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
            builder.setTitle(R.string.sign_in);
            builder.customView = dialogView;
            // The sign-in listener gets both fields and the handler so it can read the entered
            // credentials when tapped.
            builder.setPositiveButton(R.string.sign_in, new HttpAuthSignInListener(handler, usernameView, passwordView));
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(2, handler));
            Dialog dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.show();
        }
    }

    public static final class ChromeClient extends WebChromeClient {

        public static final int DEFAULT_VALUE = 0;

        public final WeakReference<FragmentActivity> activityRef;
        /**
         * Holds only the current geolocation dialog, so a later prompt or
         * onGeolocationPermissionsHidePrompt can dismiss it.
         */
        public androidx.appcompat.app.AlertDialog dialog;
        public GeolocationPermissions.Callback geolocationCallback;
        public PermissionRequest pendingPermissionRequest;

        public ChromeClient(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                jsResult.cancel();
                return true;
            }
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                if (thinkActivity.paused) {
                    jsResult.cancel();
                    return true;
                }
            }

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
            builder.setTitle(R.string.alert);
            builder.message = message;
            builder.setPositiveButton(R.string.ok, new JsAlertOkListener(jsResult));
            Dialog dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.show();
            return true;
        }

        @Override
        public final boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                jsResult.cancel();
                return true;
            }
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                if (thinkActivity.paused) {
                    jsResult.cancel();
                    return true;
                }
            }

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
            builder.setTitle(R.string.confirm);
            builder.message = message;
            builder.setPositiveButton(R.string.ok, new JsConfirmOkListener(jsResult));
            // The negative button goes through a cancel listener, so the page's confirm() receives
            // false.
            builder.setNegativeButton(R.string.cancel, new JsResultCancelListener(jsResult, 1));
            Dialog dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.show();
            return true;
        }

        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult jsPromptResult) {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                jsPromptResult.cancel();
                return true;
            }
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                if (thinkActivity.paused) {
                    jsPromptResult.cancel();
                    return true;
                }
            }

            View dialogView = View.inflate(activity, R.layout.dialog_prompt, null);
            final EditText promptEditText = (EditText) dialogView.findViewById(R.id.et_value);
            // The page's default value is prefilled, so tapping OK unchanged returns it.
            promptEditText.setText(defaultValue);

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
            // The page's message becomes the title unless it is empty or the literal text "null"
            // in any case; for example, message "NULL" gives the string resource prompt as the
            // title.
            builder.title = TextUtils.isEmpty(message) || message.equalsIgnoreCase("null") ? activity.getString(R.string.prompt) : message;
            builder.customView = dialogView;
            builder.setPositiveButton(R.string.ok, new PromptOkListener(jsPromptResult, promptEditText));
            builder.setNegativeButton(R.string.cancel, new JsResultCancelListener(jsPromptResult, 0));
            Dialog dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.show();
            return true;
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            LOG.debug("==> onGeolocationPermissionsShowPrompt");

            final FragmentActivity activity = activityRef.get();
            // Only a ThinkActivity gets a prompt; for any other activity, for a missing one, or
            // while it is paused, the method returns without calling the callback.
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                if (thinkActivity.paused) {
                    return;
                }

                // Check Android Permission
                if (!LayoutDirectionUtils.isPermissionDeclared(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !LayoutDirectionUtils.isPermissionDeclared(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // invoke(origin, false, false) denies the origin and does not remember the
                    // answer, so a later request asks again.
                    LOG.debug("Location permission is not declared in manifest, deny directly");
                    callback.invoke(origin, false, false);
                    return;
                }

                // A prompt still on screen is dismissed first, so at most one geolocation dialog
                // is open and the field tracks the newest.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
                builder.setTitle(R.string.th_dialog_title_request_permission_geo_location);
                builder.message = activity.getString(R.string.th_dialog_msg_request_permission_geo_location);
                builder.setPositiveButton(R.string.accept, new GeolocationAcceptListener(this, activity, callback, thinkActivity, origin));
                builder.setNegativeButton(R.string.decline, new ConfirmClickListener(callback, 1, origin));
                dialog = builder.create();
                // With back and outside taps blocked, the dialog closes only through Accept or
                // Decline, each of which answers the callback.
                dialog.setCancelable(false);
                dialog.setOwnerActivity(activity);
                dialog.show();
            }
        }

        @Override
        public final void onGeolocationPermissionsHidePrompt() {
            // The field is cleared only when a dialog was actually showing; a dismissed dialog
            // keeps its stale reference until the next prompt replaces it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public final void onPermissionRequest(PermissionRequest request) {
            LOG.debug("==> onPermissionRequest");

            // Only the first video-capture resource decides the outcome; a request for other
            // resources only, such as audio, goes straight to the base class.
            for (String resource : request.getResources()) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    LOG.debug("Requesting camera permission");
                    final FragmentActivity activity = activityRef.get();
                    if (activity instanceof ThinkActivity) {
                        ThinkActivity thinkActivity = (ThinkActivity) activity;
                        if (thinkActivity.paused) {
                            // Leaving the loop while paused hands the request to the base
                            // WebChromeClient implementation.
                            break;
                        }

                        if (!LayoutDirectionUtils.isPermissionDeclared(activity, Manifest.permission.CAMERA)) {
                            LOG.debug("Camera permission is not declared in manifest, deny directly");
                            request.deny();
                            // Returning here and after show() keeps the base class from also
                            // answering the same request.
                            return;
                        }

                        BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
                        builder.setTitle(R.string.th_dialog_title_request_permission_camera);
                        builder.message = activity.getString(R.string.th_dialog_msg_request_permission_camera);
                        builder.setPositiveButton(R.string.grant, new CameraGrantListener(this, activity, request, thinkActivity));
                        builder.setNegativeButton(R.string.decline, new CancelClickListener(1, request));
                        Dialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.setOwnerActivity(activity);
                        dialog.show();
                        return;
                    }
                    // Reached for an activity that is not a ThinkActivity, or when none is left;
                    // the base class then handles the request.
                    break;
                }
            }
            super.onPermissionRequest(request);
        }

        @Override
        public final void onPermissionRequestCanceled(PermissionRequest request) {
            // Only logged; a camera dialog that is already showing stays open.
            LOG.debug("==> onPermissionRequestCanceled");
        }

        @Override
        public final boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult jsResult) {
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                jsResult.cancel();
                return true;
            }
            if (activity instanceof ThinkActivity) {
                ThinkActivity thinkActivity = (ThinkActivity) activity;
                if (thinkActivity.paused) {
                    jsResult.cancel();
                    return true;
                }
            }

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(activity);
            // With the title gone, the beforeunload dialog shows only the page's message with a
            // single OK button.
            builder.titleVisibility = View.GONE;
            builder.message = message;
            // A single OK answers the page's beforeunload prompt through the listener.
            builder.setPositiveButton(R.string.ok, new OkClickListener(1, jsResult));
            Dialog dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.show();
            return true;
        }
    }
}
