/*
 * Shows one tip as a local HTML page in a WebView, with previous and next buttons. onCreate passes
 * the category and index from the intent to the presenter's initTips and wires up the views.
 * updatePage, the view callback, picks a language-specific index file from the tip's asset folder,
 * falling back to English. It then loads that file and disables and greys out the buttons at
 * either end of the list. finish adds one to the exit counter shared with the guide screen and
 * sets its own result code, and onDestroy destroys the WebView.
 */
package ora.tips.tips.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.io.IOException;
import java.util.Arrays;

import ora.tips.tips.ui.presenter.CommonTipPresenter;

import app.ui.listeners.ClickDispatcher;

import ui.callbacks.RegisterCallback;

import app.ui.ViewClickListener;

import colors.ThemeColors;

import language.LanguageHelper;

import app.core.Logger;

import nextclick.NextClickListener;

import base.BaseActivity;

import tip.skill.tech.ora.R;

import contract.CommonTipContract;

import contract.CommonTipView;

import app.tips.data.TipRepository;

import model.CommonTip;

import tipweb.TipWebViewClient;

@RegisterCallback(CommonTipPresenter.class)
public class CommonTipActivity extends BaseActivity<CommonTipContract>
        implements CommonTipView {

    public static final Logger logger = new Logger("CommonTipActivity");

    public WebView webView;
    public View previousButton;
    public ImageView prevArrow;
    public TextView prevText;
    public View nextButton;
    public ImageView nextArrow;
    public TextView nextText;

    @Override
    public final void updatePage(CommonTip tip, int currentSelectIndex, int tipCount) {
        String languageCode = LanguageHelper.getLanguageCode(this);
        // The repository is used here only for its application context's AssetManager.
        TipRepository tipRepository = TipRepository.getInstance(this);
        String tipUrl = tip.baseUrl;
        Logger repositoryLogger = TipRepository.LOG;
        // Drops the first 22 characters of baseUrl to get the folder path given to
        // AssetManager.list. baseUrl must therefore be at least that long.
        String assetFolderPath = tipUrl.substring(22);
        // Falls back to the English index file
        String indexFileUrl = tipUrl.concat("index-en.html");
        // Any listing failure is logged once, and the English fallback URL is still loaded.
        String errorMessage = null;
        try {
            String[] assetFiles = tipRepository.appContext.getAssets().list(assetFolderPath);
            if (assetFiles != null) {
                // Example: for the code "de" this looks for index-de.html. If the folder lists
                // that exact name, the URL becomes baseUrl plus that file name.
                String indexFileName = "index-" + languageCode + ".html";
                if (Arrays.asList(assetFiles).contains(indexFileName)) {
                    indexFileUrl = tipUrl + indexFileName;
                } else {
                    repositoryLogger.debug("index file of language " + languageCode + " doesn't exist");
                }
            } else {
                errorMessage = "assets list of " + assetFolderPath + "is null";
            }
        } catch (IOException e) {
            errorMessage = "Fail to list asset folder " + assetFolderPath;
        }
        if (errorMessage != null) {
            repositoryLogger.error(errorMessage, null);
        }

        indexFileUrl = String.format(indexFileUrl);
        logger.debug("index path: " + indexFileUrl);
        this.webView.loadUrl(indexFileUrl);

        //前一条不可用
        int arrowColor;
        // One color value sets both the arrow tint and the label of each side, and the same
        // variable is reused for the next side.
        if (currentSelectIndex == 0) {
            this.previousButton.setEnabled(false);
            arrowColor = ThemeColors.ColorResolver.resolve(this, R.color.text_light);
        } else {
            this.previousButton.setEnabled(true);
            arrowColor = ThemeColors.ColorResolver.resolve(this, R.color.text_main);
        }
        //前一条flag
        this.prevArrow.getDrawable().setTint(arrowColor);
        this.prevText.setTextColor(arrowColor);

        //最后一条不可用
        if (currentSelectIndex == tipCount - 1) {
            // With a single tip (tipCount 1, index 0), both this and the previous button end up
            // disabled.
            this.nextButton.setEnabled(false);
            arrowColor = ThemeColors.ColorResolver.resolve(this, R.color.text_light);
        } else {
            this.nextButton.setEnabled(true);
            arrowColor = ThemeColors.ColorResolver.resolve(this, R.color.text_main);
        }
        //下一条flag
        this.nextArrow.getDrawable().setTint(arrowColor);
        this.nextText.setTextColor(arrowColor);
    }

    @Override
    public final void finish() {
        // Uses the same "exit_from_tip_times" key as CleanGuideActivity, so both screens add to
        // one total. Example: a stored 5 becomes 6.
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        int exit_from_tip_times = 0;
        if (sharedPreferences != null) {
            exit_from_tip_times = sharedPreferences.getInt("exit_from_tip_times", 0);
        }
        exit_from_tip_times++;
        SharedPreferences sharedPreferences2 = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences2 == null ? null : sharedPreferences2.edit();
        if (edit != null) {
            edit.putInt("exit_from_tip_times", exit_from_tip_times);
            edit.apply();
        }

        // This result code differs from the guide screen's, so a caller can tell the two screens
        // apart.
        setResult(270851);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        this.setContentView(R.layout.activity_common_tip);

        Intent intent = getIntent();
        // Missing extras default to -1 and are passed to initTips as they are.
        int category = intent.getIntExtra("key_tip_category", -1);
        int indexInCategory = intent.getIntExtra("key_tip_index_in_category", -1);
        presenterDelegate.getPresenter().initTips(category, indexInCategory);

        TitleBar titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setOnBackClickListener(new ClickDispatcher(8, this));
        configure.apply();

        this.webView = (WebView) this.findViewById(R.id.wv_main);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The wide viewport honours the page's viewport settings. With overview mode off, the page
        // is not zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setWebViewClient(new TipWebViewClient(this));

        this.previousButton = this.findViewById(R.id.rl_previous);
        this.previousButton.setOnClickListener(new ViewClickListener(9, this));

        this.prevArrow = (ImageView) this.findViewById(R.id.iv_prev_arrow);
        this.prevText = (TextView) this.findViewById(R.id.tv_prev);

        this.nextButton = this.findViewById(R.id.rl_next);
        this.nextButton.setOnClickListener(new NextClickListener(7, this));

        this.nextArrow = (ImageView) this.findViewById(R.id.iv_next_arrow);
        this.nextText = (TextView) this.findViewById(R.id.tv_next);
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed and the field cleared before super.onDestroy, so the view must
        // not be used after this point.
        this.webView.destroy();
        this.webView = null;
        super.onDestroy();
    }
}
