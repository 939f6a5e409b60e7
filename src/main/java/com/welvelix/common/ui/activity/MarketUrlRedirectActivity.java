package com.welvelix.common.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvelix.common.ui.view.ThWebView;

import app.core.CrashReporter;
import app.core.Logger;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;


import permission.PermissionHelper;

import base.BaseActivity;

import tasks.ScheduledTask;

import dialog.BaseDialogFragment;

import stickyheader.MarketLauncher;

import tip.skill.tech.ora.R;


/**
 * Loads a market url in a hidden {@link WebView} while a redirecting dialog is shown, and hands
 * Google Play links over to the store app (or any app that can open them).
 */
public class MarketUrlRedirectActivity extends BaseActivity {

    public static final Logger LOG = new Logger(Logger.decryptString(""));

    private static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

    /**
     * Created with the activity on the main thread, so the delayed fallback runs on the main
     * looper.
     */
    public final Handler handler = new Handler();

    public ThWebView webView;
    public String originalUrl;
    public boolean jumpToPlayStore;
    /**
     * At most one fallback is pending at a time. It is replaced on every page start and removed in
     * finish, so it cannot fire after the activity ends.
     */
    public Runnable pendingRedirect;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView stays GONE: it only follows redirects while the dialog is the visible UI.
        webView = new ThWebView(this);
        webView.setWebChromeClient(new ThWebView.ChromeClient(this));
        webView.setWebViewClient(new ThWebView.HttpAuthWebViewClient(this));
        webView.setVisibility(View.GONE);
        setContentView(webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // This replaces the HttpAuthWebViewClient set above, so only marketWebViewClient receives
        // the page callbacks below.
        webView.setWebViewClient(marketWebViewClient);

        // Without OriginalUrl there is nothing to load, so the activity closes before any dialog
        // is created.
        originalUrl = getIntent().getStringExtra("OriginalUrl");
        if (originalUrl == null) {
            finish();
            return;
        }
        webView.loadUrl(originalUrl);

        String appName = getIntent().getStringExtra("AppName");
        // JumpPlayStoreDefault defaults to true, which makes store links target the Play Store
        // package first.
        jumpToPlayStore = getIntent().getBooleanExtra("JumpPlayStoreDefault", true);

        RedirectingDialogFragment dialogFragment = new RedirectingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appName", appName);
        dialogFragment.setArguments(bundle);
        dialogFragment.showSafely(this, "UrlRedirectingDialogFragment");
    }

    // Override configurations are ignored on Android 7.1.1 and below
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public final WebViewClient marketWebViewClient = new WebViewClient() {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            String message = "onPageStarted, url=" + url;
            // The page start is logged at verbose level only when Logger.level is at most 1. It
            // goes to the configured xlog logger if there is one, otherwise to the global XLog, or
            // to android Log when xlog is disabled.
            if (Logger.level <= 1) {
                String formatted = LOG.formatMessage(message);
                if (Logger.enabled) {
                    com.elvishew.xlog.Logger sink = Logger.state.logger;
                    if (sink != null) {
                        sink.log(LogLevel.VERBOSE, formatted);
                    } else {
                        XLog.log(LogLevel.VERBOSE, formatted);
                    }
                } else {
                    Log.i(Logger.tag, formatted);
                }
            }
            // Cancelling here means only the latest page's timer can fire during a redirect chain.
            if (pendingRedirect != null) {
                handler.removeCallbacks(pendingRedirect);
                pendingRedirect = null;
            }

            // Matching is by prefix only. An empty url, or one on any other host, takes the
            // fallback branch.
            if (!TextUtils.isEmpty(url) && (url.startsWith("market://details")
                    || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com"))) {
                openGooglePlayStoreUrl(url);
                // jump to the Market app and stop loading
                view.stopLoading();
                finish();

            } else {
                // Other pages get a delayed fallback
                pendingRedirect = new ScheduledTask(MarketUrlRedirectActivity.this, 13, url);
                // The fallback runs 4000 ms later unless a later page start or finish removes it
                // first.
                handler.postDelayed(pendingRedirect, 4000);
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LOG.error("==> onReceivedError, url: " + failingUrl + ", description: " + description + ", errorCode: " + errorCode, null);

            if (errorCode != -10 || !failingUrl.startsWith("market://")) {
                // The original url is opened rather than the failing one, so the user lands on the
                // link the activity was started with.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    LOG.error("Exception when open url", e2);
                }
                view.stopLoading();

                if (pendingRedirect != null) {
                    handler.removeCallbacks(pendingRedirect);
                }
                finish();
            }
        }
    };

    /**
     * Starts an ACTION_VIEW intent for the url in a new task. When the Play Store package is
     * installed and jumpToPlayStore is true, the intent is pinned to that package and the method
     * returns on success. When either condition is false, the intent stays unpinned, so any app
     * that handles the url can open it. A missing handler is logged, not thrown.
     */
    private void openGooglePlayStoreUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!TextUtils.isEmpty(GOOGLE_PLAY_PACKAGE_NAME)
                && isGooglePlayInstalled()) {
            if (jumpToPlayStore) {
                intent.setPackage(GOOGLE_PLAY_PACKAGE_NAME);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    LOG.error("Exception when open url with Global", e);
                }
            }
        }

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.error("Exception when open url", e);
        }
    }

    /**
     * Returns true when a MAIN-action activity or the package info is found. A
     * NameNotFoundException gives false. A SecurityException also gives false, and is logged and
     * reported to CrashReporter.
     */
    private boolean isGooglePlayInstalled() {
        // Without the permission to query all packages, look for a launchable activity first
        if (PermissionHelper.checkPermission(this, "android.permission.QUERY_ALL_PACKAGES") != PackageManager.PERMISSION_GRANTED) {
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setPackage(GOOGLE_PLAY_PACKAGE_NAME);
            // An empty result is not final: the getPackageInfo lookup below still runs.
            if (getPackageManager().queryIntentActivities(launchIntent, 0).size() > 0) {
                return true;
            }
        }
        PackageManager packageManager = getApplicationContext().getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(GOOGLE_PLAY_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (SecurityException e) {
            MarketLauncher.LOG.error(null, e);
            CrashReporter.getInstance().recordException(e);
            return false;
        }
    }

    @Override
    public final void finish() {
        // Every exit path, including dialog dismissal and error handling, passes through here, so
        // the posted ScheduledTask never runs after finishing.
        if (pendingRedirect != null) {
            handler.removeCallbacks(pendingRedirect);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed once and the reference dropped.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The dialog shown while the redirect runs. Its title is the app name, or hidden when the name
     * is empty, and its icon pulses with a breathing animation between onStart and onStop.
     * Dismissing it finishes the host activity.
     */
    public static class RedirectingDialogFragment extends BaseDialogFragment.BaseTypedDialogFragment<MarketUrlRedirectActivity> {

        public View iconView;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_market_url_redirect, null);
            iconView = contentView.findViewById(R.id.iv_icon);
            String appName = getArguments().getString("appName");
            BaseDialogFragment.DialogBuilder alertDialogBuilder = new BaseDialogFragment.DialogBuilder(getActivity());
            if (!TextUtils.isEmpty(appName)) {
                alertDialogBuilder.title = getArguments().getString("appName");
            } else {
                alertDialogBuilder.titleVisibility = View.INVISIBLE;
            }
            alertDialogBuilder.customView = contentView;
            return alertDialogBuilder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // Any dismissal closes the activity, and finish also cancels the pending fallback.
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.breath);
            // REVERSE with INFINITE repeats makes the breath animation play forward and back until
            // onStop clears it.
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(animation);
        }

        @Override
        public final void onStop() {
            // The animation is cleared before super.onStop so it stops running while the dialog is
            // not visible.
            iconView.clearAnimation();
            super.onStop();
        }
    }
}
