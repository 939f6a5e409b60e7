/*
 * Tests for the clients that ThWebView installs. startPage uses MarketUrlRedirectActivity only as
 * a host activity, builds ThWebView with an empty attribute set and returns its chrome client.
 * press clicks a button on the latest dialog and drains the looper. The first test answers the
 * four JavaScript dialogs and the HTTP sign-in dialog. The second shows that location and camera
 * requests are denied without a prompt when the manifest lacks them, or while the host is paused,
 * and otherwise pass through a dialog and a runtime permission check.
 */
package com.welvelix.common.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.activity.MarketUrlRedirectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import tip.skill.tech.ora.R;

@RunWith(RobolectricTestRunner.class)
public class ThWebViewTest {
    /**
     * PAGE is also the origin passed to the prompts and returned by CameraRequest, so each
     * recorded answer can be matched against it.
     */
    private static final String PAGE = "https://example.com/page";

    /**
     * startPage sets controller and webView, and the tests read both, so each test must call
     * startPage first.
     */
    private ActivityController<MarketUrlRedirectActivity> controller;
    private ThWebView webView;

    // No layout of the app inflates ThWebView: this is the attribute constructor, the form a
    // layout of the library's caller uses, which installs the sign-in and dialog clients.
    private WebChromeClient startPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketUrlRedirectActivity.class).putExtra("OriginalUrl", PAGE);
        controller = Robolectric.buildActivity(MarketUrlRedirectActivity.class, intent).setup();
        webView = new ThWebView(controller.get(), Robolectric.buildAttributeSet().build());
        return shadowOf(webView).getWebChromeClient();
    }

    /**
     * Relies on the call just before having opened a new dialog. The dialog is returned so its
     * message view can still be read after the click.
     */
    private static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void pageDialogsAnswerThePage() {
        WebChromeClient chrome = startPage();
        // The receiver does nothing; each outcome is read back from the JsResult objects
        // afterwards.
        JsResult.ResultReceiver page = result -> { };

        JsResult alert = new JsResult(page);
        assertTrue(chrome.onJsAlert(webView, PAGE, "Saved", alert));
        AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Saved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(alert.getResult());

        JsResult confirm = new JsResult(page);
        chrome.onJsConfirm(webView, PAGE, "Delete?", confirm);
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button cancels the confirm, and the shadow records that.
        assertTrue(shadowOf(confirm).wasCancelled());

        JsPromptResult prompt = new JsPromptResult(page);
        chrome.onJsPrompt(webView, PAGE, "Your name", "", prompt);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_value)).setText("Ann");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ann", prompt.getStringResult());

        JsResult leave = new JsResult(page);
        chrome.onJsBeforeUnload(webView, PAGE, "Leave?", leave);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(leave.getResult());

        // The anonymous handler cannot assign local variables, so it stores the username and
        // password it receives into this array.
        String[] signIn = new String[2];
        // Only proceed is overridden, so pressing the positive button must call proceed with the
        // two fields' text.
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                signIn[0] = username;
                signIn[1] = password;
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "example.com", "members");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_username)).setText("ann");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("secret");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ann", signIn[0]);
        assertEquals("secret", signIn[1]);
    }

    @Test
    public void locationAndCameraNeedTheManifestPermissionAndAResumedScreen() {
        WebChromeClient chrome = startPage();
        List<String> answers = new ArrayList<>();
        CameraRequest camera = new CameraRequest();

        // Nothing declared in the manifest: both are denied without a prompt.
        chrome.onGeolocationPermissionsShowPrompt(PAGE, (origin, allow, retain) -> answers.add(origin + " " + allow));
        chrome.onPermissionRequest(camera);
        // A single entry with allow false shows the callback ran once, with no dialog in between.
        assertEquals("[" + PAGE + " false]", answers.toString());
        assertEquals("denied", camera.answer);

        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Setting requestedPermissions on the app's package info makes both permissions count as
        // declared in the manifest for the requests below.
        shadowOf(packageManager).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).requestedPermissions =
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

        // Accepting asks the user for the location permission; the page gets the user's answer.
        answers.clear();
        chrome.onGeolocationPermissionsShowPrompt(PAGE, (origin, allow, retain) -> answers.add(origin + " " + allow));
        press(DialogInterface.BUTTON_POSITIVE);
        // The location permission is requested through the host activity. Its result is therefore
        // fed back with the recorded request code, and only then is the page answered.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("[" + PAGE + " true]", answers.toString());

        // A camera permission the app holds is handed on to the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera = new CameraRequest();
        chrome.onPermissionRequest(camera);
        press(DialogInterface.BUTTON_POSITIVE);
        // grant receives the resource list, so the answer is "granted " followed by the one
        // video-capture resource.
        assertEquals("granted " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, camera.answer);

        // A paused screen shows no prompt.
        controller.pause();
        camera = new CameraRequest();
        // The latest dialog is captured before the request; if it is still the same object
        // afterwards, no new prompt was shown.
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        chrome.onPermissionRequest(camera);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("denied", camera.answer);
    }

    /**
     * A PermissionRequest with a fixed PAGE origin that asks only for video capture and records
     * the last grant or deny in answer. A new one is made for each request so earlier answers do
     * not leak into later checks.
     */
    private static final class CameraRequest extends PermissionRequest {
        String answer;

        @Override
        public Uri getOrigin() {
            return Uri.parse(PAGE);
        }

        @Override
        public String[] getResources() {
            return new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            // For example, resources {RESOURCE_VIDEO_CAPTURE} gives "granted " followed by that
            // constant; several resources would be joined with commas.
            answer = "granted " + String.join(",", resources);
        }

        @Override
        public void deny() {
            answer = "denied";
        }
    }
}
