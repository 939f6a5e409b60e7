/*
 * Requests a set of runtime permissions and reports the outcome through a local broadcast, then
 * finishes. onCreate reads the permission names and a title resource id from the intent. If all
 * permissions are already granted it reports success at once. Otherwise it sets up a themed or
 * transparent screen and either shows SuggestGrantDialogFragment or calls
 * requestRuntimePermissions directly. requestRuntimePermissions opens the app's system settings
 * page when any permission's group carries an "always denied" flag in SharedPreferences; otherwise
 * it shows the system request dialog. Both paths return through onRequestPermissionsResult or
 * onActivityResult, and each ends in sendResultBroadcast. onRequestPermissionsResult sets the
 * flags when a denial comes without a rationale, and a successful broadcast clears them.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.ui.platform.PostedRunnable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.Logger;

import app.ui.ViewClickListener;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

import runtimepermission.RuntimePermissionHelper;

import tip.skill.tech.ora.R;

import base.BaseActivity;
import dialog.BaseDialogFragment;

public class RuntimePermissionRequestActivity extends BaseActivity {
    public static final Logger logger = new Logger("RuntimePermissionRequestActivity");

    /**
     * Permission name strings from the "key_permission_groups" extra; onActivityResult and
     * sendResultBroadcast iterate over them, so they must be non-null by then.
     */
    public String[] permissions;

    public int titleResId;

    /**
     * Created in onCreate only when permissions are present. They are raw ArrayLists because they
     * are passed to putStringArrayListExtra and must hold only String names.
     */
    public ArrayList grantedPermissions;
    public ArrayList deniedPermissions;

    public String suggestDialogTitle;
    public String suggestDialogMessage;

    public final void sendResultBroadcast(boolean requestingPermissionSuccess) {
        // The action is the package name plus a fixed suffix, and setPackage limits delivery to
        // this app. LocalBroadcastManager then delivers only to receivers registered in this
        // process for that action.
        Intent i = new Intent(getPackageName() + ".RUNTIME_PERMISSION_RESULT");
        i.setPackage(getPackageName());

        i.putStringArrayListExtra("granted_runtime_permission", grantedPermissions);
        i.putStringArrayListExtra("denied_runtime_permission", deniedPermissions);
        i.putExtra("permission_request_result", requestingPermissionSuccess);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);

        // On success each permission's group flag is reset, so the next request uses the system
        // dialog instead of the settings page.
        if (requestingPermissionSuccess) {
            for (String permission : permissions) {
                // The key is built from the group, not the permission, so two permissions in one
                // group share one flag and it is simply written twice.
                String param = "choose_always_denied_" + RuntimePermissionHelper.getPermissionGroup(permission).key;

                SharedPreferences sharedPreferences = getSharedPreferences("runtime_permission", MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean(param, false);
                    editor.apply();
                }
            }
        }

        // Every reporting path ends here, so one broadcast is sent and then the activity closes.
        finish();
    }

    public final void requestRuntimePermissions() {
        // The first permission whose group is flagged switches the whole request to the settings
        // page and returns. No system dialog is shown for any of the permissions in that case.
        for (String permission : permissions) {
            String param = "choose_always_denied_" + RuntimePermissionHelper.getPermissionGroup(permission).key;
            SharedPreferences sharedPreferences = getSharedPreferences("runtime_permission", MODE_PRIVATE);
            if (sharedPreferences != null && sharedPreferences.getBoolean(param, false)) {
                // After a "don't ask again" denial the system shows no request dialog, so the user
                // is sent to this app's details screen in Settings instead.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", getPackageName(), null));
                intent.addCategory("android.intent.category.DEFAULT");
                // The same request code is reused; onActivityResult sees it when the user comes
                // back from Settings and rechecks the real state of each permission.
                startActivityForResult(intent, 11145);

                final ArrayList permissionGroups = new ArrayList<>();
                for (String groupPermission : this.permissions) {
                    permissionGroups.add(RuntimePermissionHelper.getPermissionGroup(groupPermission));
                }
                // The groups of all requested permissions, not only the flagged one, are handed to
                // PostedRunnable after 500 ms on the looper of the calling thread.
                new Handler().postDelayed(new PostedRunnable(this, 5, permissionGroups), 500L);

                return;
            }
        }

        // The answer arrives in onRequestPermissionsResult with request code 11145.
        ActivityCompat.requestPermissions(this, this.permissions, 11145);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        permissions = intent.getStringArrayExtra("key_permission_groups");
        // A missing extra yields 0; this id is later used as a string resource for the title.
        titleResId = intent.getIntExtra("key_from_activity", 0);
        if (permissions == null) {
            return;
        }

        grantedPermissions = new ArrayList();
        deniedPermissions = new ArrayList();
        String[] perms = permissions;
        int length = perms.length;

        // The loop only looks for the first permission that is not yet granted; that one triggers
        // the UI setup and the return at the end of the loop body. For example, with A granted and
        // B not, setup happens at B. If both are granted, control falls through to the success
        // report below.
        for (int index = 0; index < length; ++index) {
            String permission = perms[index];

            // ensure the permission is not granted
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                // Only operate on permissions not already granted.
                continue;
            }

            // setTheme must come before setContentView so the inflated views pick up the theme.
            boolean transparent = intent.getBooleanExtra("transparent_mode", false);
            if (!transparent) {
                setTheme(R.style.RuntimePermissionGuideTheme_Light);
            }
            setContentView(R.layout.activity_runtime_permission);

            int bgColor = intent.getIntExtra("background_color", 0);
            // 0 means "keep the layout's background", so a fully transparent black color cannot be
            // requested through this extra.
            if (bgColor != 0) {
                findViewById(R.id.content).setBackgroundColor(bgColor);
            }

            if (!transparent) {
                ArrayList<TitleBar.ButtonItem> titleActions = new ArrayList<>();
                TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
                TitleBar.Configure configure = titleBar.getConfigure();
                // The "key_from_activity" extra is a string resource id. Here it is the title, and
                // it is also the dialog's default title.
                configure.setTitle(titleResId);
                configure.setOnBackClickListener(new ViewClickListener(2, this));
                // An empty list leaves the title bar with no right-side buttons, and zero
                // elevation removes its shadow.
                titleBar.rightButtons = titleActions;
                titleBar.titleElevation = 0.0F;
                configure.apply();
            } else {
                findViewById(R.id.title_bar).setVisibility(View.GONE);
                findViewById(R.id.content).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }

            // Only non-empty extras are stored; otherwise the fields stay null and the dialog uses
            // its resource defaults.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("suggest_dialog_title"))) {
                suggestDialogTitle = getIntent().getStringExtra("suggest_dialog_title");
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra("suggest_dialog_message"))) {
                suggestDialogMessage = getIntent().getStringExtra("suggest_dialog_message");
            }

            // The dialog shows by default; only an explicit false extra skips straight to the
            // request.
            if (getIntent().getBooleanExtra("show_suggestion_dialog", true)) {
                SuggestGrantDialogFragment suggestGrantDialogFragment;

                // Both branches store the same arguments, because newInstance drops empty title
                // and message strings either way.
                if (TextUtils.isEmpty(suggestDialogTitle) && TextUtils.isEmpty(suggestDialogMessage)) {
                    suggestGrantDialogFragment = SuggestGrantDialogFragment.newInstance(null, titleResId, null);
                } else {
                    suggestGrantDialogFragment = SuggestGrantDialogFragment.newInstance(suggestDialogTitle, titleResId, suggestDialogMessage);
                }

                // Not cancelable, so the user must press grant or cancel. Grant leads to a request
                // and cancel to a failure broadcast, so the activity always finishes with a
                // report.
                suggestGrantDialogFragment.setCancelable(false);
                suggestGrantDialogFragment.showSafely(this, "SuggestGrantRuntimePermissionDialogFragment");
            } else {
                requestRuntimePermissions();
            }

            return;
        }

        // Every permission was already granted, so the granted list gets them all, the denied list
        // stays empty, and success is reported.
        grantedPermissions.addAll(Arrays.asList(permissions));
        sendResultBroadcast(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        logger.debug("==> onRequestPermissionsResult");
        switch (requestCode) {
            case 11145: {
                // Here permissions is the parameter, which is parallel to grantResults and hides
                // the field of the same name.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permissions[i]);
                    } else {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // An interrupted request delivers empty arrays and counts as a denial.
                if (grantResults.length == 0 || deniedPermissions != null && !deniedPermissions.isEmpty()) {
                    // Any single denial makes the whole result false, even if other permissions
                    // were granted; receivers can read the two lists for details.
                    for (String deniedPermission : (ArrayList<String>) deniedPermissions) {
                        boolean show;

                        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so show is
                        // forced to false there and a denial of it is recorded as always denied.
                        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", deniedPermission)) {
                            show = false;
                        } else {
                            // After a denial, false from this call is how the platform signals
                            // that the user chose not to be asked again.
                            show = ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission);
                        }

                        if (show) {
                            logger.debug("Perms denied");
                        } else {
                            logger.debug("Choose Don't Ask Again");
                            String param = "choose_always_denied_" + RuntimePermissionHelper.getPermissionGroup(deniedPermission).key;
                            SharedPreferences sharedPreferences = getSharedPreferences("runtime_permission", MODE_PRIVATE);
                            SharedPreferences.Editor editor;
                            if (sharedPreferences == null) {
                                editor = null;
                            } else {
                                editor = sharedPreferences.edit();
                            }
                            if (editor != null) {
                                // A true flag makes the next requestRuntimePermissions open the
                                // settings page instead of the system dialog.
                                editor.putBoolean(param, true);
                                editor.apply();
                            }
                        }
                    }
                    sendResultBroadcast(false);
                } else {
                    logger.debug("All perms granted");
                    sendResultBroadcast(true);
                }

                break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11145:
                // resultCode is ignored because Settings reports nothing useful. Every permission
                // is rechecked, and the loop stops at the first one that is still missing.
                boolean isAllGranted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                // The granted and denied lists are not filled on this path, so the broadcast
                // carries only the overall result.
                sendResultBroadcast(isAllGranted);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rationale dialog shown before the system request; its buttons call back into the hosting
     * RuntimePermissionRequestActivity.
     */
    public static class SuggestGrantDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<RuntimePermissionRequestActivity> {

        public static final int DEFAULT_ARG_TITLE = 0;

        public static SuggestGrantDialogFragment newInstance(String title, int stringTitle, String message) {
            SuggestGrantDialogFragment fragment = new SuggestGrantDialogFragment();
            Bundle args = new Bundle();
            // The title resource id is always stored; custom title and message strings are stored
            // only when non-empty.
            args.putInt("arg_key_title", stringTitle);

            if (!TextUtils.isEmpty(title)) {
                args.putString("arg_key_dialog_title", title);
            }
            if (!TextUtils.isEmpty(message)) {
                args.putString("arg_key_dialog_message", message);
            }

            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();

            int title = args.getInt("arg_key_title");

            String titleString = getString(title);
            // The default message formats the title's string into the rationale text, so the two
            // defaults stay consistent.
            String messageString = getString(R.string.rationale_runtime_permission, getString(title));

            if (args.getString("arg_key_dialog_title") != null) {
                titleString = args.getString("arg_key_dialog_title");
            }

            if (args.getString("arg_key_dialog_message") != null) {
                messageString = args.getString("arg_key_dialog_message");
            }

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(getContext());
            // An empty string falls back to the same resource defaults as above, so the dialog
            // never shows a blank title or message.
            builder.title = TextUtils.isEmpty(titleString) ? getString(title) : titleString;
            builder.message = TextUtils.isEmpty(messageString) ? getString(R.string.rationale_runtime_permission, getString(title)) : messageString;

            builder.setPositiveButton(R.string.grant, (dialog, which) -> {
                dialog.dismiss();

                // getActivity is null once the fragment is detached; the click is then ignored.
                RuntimePermissionRequestActivity activity = (RuntimePermissionRequestActivity) getActivity();
                if (activity == null) {
                    return;
                }
                activity.requestRuntimePermissions();
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();

                RuntimePermissionRequestActivity activity = (RuntimePermissionRequestActivity) getActivity();
                if (activity == null) {
                    return;
                }
                // Cancel reports failure with empty granted and denied lists and finishes the
                // activity.
                activity.sendResultBroadcast(false);
            });

            return builder.create();
        }
    }
}
