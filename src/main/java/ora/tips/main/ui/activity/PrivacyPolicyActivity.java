/*
 * Shows the privacy policy in a WebView. The page address is filled with the current language,
 * country, app version code and today's date, plus an optional fragment taken from the "anchor"
 * intent extra. A PrivacyPolicyWebViewClient built with this activity receives the page callbacks.
 * The swipe-refresh layout gets a listener but is then disabled. onDestroy releases the WebView
 * before the base teardown.
 */
package ora.tips.main.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity;
import com.welvelix.common.ui.view.TitleBar;
import app.core.Logger;
import qg.PrivacyPolicyWebViewClient;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import localization.LocaleHelper;
import app.ui.listeners.ClickDispatcher;
import presenter.ActivityPresenter;
import refresh.RefreshCallback;
import tip.skill.tech.ora.R;
import hg.DeviceInfoHelper;

public class PrivacyPolicyActivity extends BaseActivity<ActivityPresenter> {

    public static final Logger LOG = new Logger("PrivacyPolicyActivity");
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and lower the override configuration is dropped instead of being passed to the
        // base class.
        if (Build.VERSION.SDK_INT <= 25) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.privacy_policy);
        configure.setOnBackClickListener(new ClickDispatcher(6, this));
        configure.apply();

        // The four %s slots are filled in order with language, country, version code and date.
        String htmlPage = "https://privacy.example/app/privacy_policy?lan=%s&rg=%s&appv=%s&dt=%s&display_mode=embeddedview";
        webView = findViewById(R.id.wv_main);

        // A locale override from LocaleHelper takes priority over the system default.
        Locale locale = LocaleHelper.overrideLocale;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // For example, locale zh_TW gives lan=zh and rg=tw, and the date uses the yyyyMMdd pattern
        // in that locale.
        htmlPage = String.format(htmlPage,
                locale.getLanguage().toLowerCase(locale),
                locale.getCountry().toLowerCase(locale),
                DeviceInfoHelper.getVersionCode(getApplicationContext()),
                new SimpleDateFormat("yyyyMMdd", locale).format(new Date()));

        String section = getIntent().getStringExtra("anchor");
        // A missing or empty extra leaves the address with no fragment; otherwise an anchor
        // "terms" appends "#terms".
        if (!TextUtils.isEmpty(section)) {
            htmlPage = htmlPage + '#' + section;
        }
        String msg = "URL: " + htmlPage;
        LOG.debug(msg);
        webView.loadUrl(htmlPage);

        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSetting = webView.getSettings();
        // 自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(false);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshCallback(9));

        // Disabled right after it gets its listener, so the pull gesture does not start a refresh.
        swipeRefreshLayout.setEnabled(false);
    }


    @Override
    public final void onDestroy() {
        // destroy runs before the field is cleared and before super.onDestroy, so the WebView is
        // released while the activity is still tearing down.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
