/*
 * Bundles several UI and task callbacks around a single target, with no kind field, so each
 * method's cast decides which target it works with. Its largest path, onItemClick, saves the
 * chosen language and resolves a locale. It then applies the locale through LocaleHelper and
 * recreates tracked activities before finishing the chooser.
 */
package app.color;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.welvelix.common.appupdate.UpdateByGPController;
import com.welvelix.common.ui.view.TitleBar;

import dialog.BaseDialogFragment;

import java.util.HashSet;
import java.util.Locale;

import listitems.ThinkListItemView;

import localization.LocaleHelper;

import app.core.Logger;

import ora.tips.application.MainApplication;
import ora.tips.hiddensettings.ui.activity.SearchActivity;
import ora.tips.main.ui.activity.ChooseLanguageActivity;
import ora.tips.tips.ui.activity.TipsMainActivity;

import tip.skill.tech.ora.R;

import ui.lifecycle.ActivityTracker;
import ui.lifecycle.ThinkActivity;

public final class ViewCallback implements DoubleFunction, m7.b_2.a_2, OnSuccessListener, OnFailureListener, BaseDialogFragment.DialogBuilder.ViewInitializer,
        ThinkListItemView.OnItemClickListener, TitleBar.ButtonClickListener {
    public final Object target;

    public ViewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick() {
        TipsMainActivity activity = (TipsMainActivity) this.target;
        activity.startActivity(new Intent(activity, SearchActivity.class));
        // Passing 0 for both animations shows SearchActivity without a transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onItemClick(int position, int id) {
        ChooseLanguageActivity activity = (ChooseLanguageActivity) this.target;
        String[] languageCodes = ChooseLanguageActivity.LANGUAGE_CODES;
        // position indexes LANGUAGE_CODES directly, so it must be within that array's length.
        String language = languageCodes[position];
        SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putString("language", language);
            // apply writes asynchronously, and a null preferences object just skips the save.
            editor.apply();
        }
        String message = "Change language to " + languageCodes[position];
        Logger logger = ChooseLanguageActivity.LOG;
        logger.debug(message);
        Locale locale = w9.LocaleUtil.toLocale(languageCodes[position]);
        // A null from toLocale is treated as the automatic choice. The recorded defaultLocale is
        // used, and Locale.getDefault only if none was recorded yet.
        if (locale == null) {
            locale = LocaleHelper.defaultLocale;
            if (locale == null) {
                locale = Locale.getDefault();
            }
            logger.debug("Target locale is Auto, use default: " + locale);
        }
        // Records the system locale once, before the override is replaced, so a later automatic
        // choice can still find it.
        if (LocaleHelper.defaultLocale == null) {
            LocaleHelper.defaultLocale = Locale.getDefault();
        }
        LocaleHelper.overrideLocale = locale;
        LocaleHelper.applyLocale(activity.getApplicationContext());
        // Activities in the background are recreated once they come back
        for (ThinkActivity baseActivity : (HashSet<ThinkActivity>) ActivityTracker.getInstance().activities) {
            // The check reads paused, so a tracked activity that is running picks up the new
            // locale immediately.
            if (!baseActivity.paused) {
                baseActivity.recreate();
                continue;
            }
            baseActivity.recreatePending = true;
        }
        activity.finish();
    }

    @Override
    public final Object d() {
        return ((l7.c_2) this.target).a();
    }

    @Override
    public final void onSuccess(Object result) {
        // result is cast to Boolean before RemoteConfigManager.a receives it, so a non-Boolean
        // result fails the cast.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) result);
    }

    @Override
    public final double invoke(double x) {
        TransferParameters params = (TransferParameters) this.target;
        double scale = params.b;
        double threshold = params.e;
        double slope = params.d;
        // Inverse of the forward curve without offsets: at or above e·d it returns (x^(1/a) −
        // c)/b, and otherwise x/d. With a = 2, b = 1, c = 0, d = 0.5, e = 0.5, x = 0.36 gives 0.6
        // and x = 0.1 gives 0.2.
        return x >= threshold * slope ? (Math.pow(x, 1.0 / params.a) - params.c) / scale : x / slope;
    }

    @Override
    public final void onInitView(View view) {
        ImageView panel = (ImageView) view.findViewById(R.id.iv_background_panel);
        MainApplication.AppInfoProvider config = (MainApplication.AppInfoProvider) this.target;
        panel.setColorFilter(config.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(config.getAppIcon());
    }

    @Override
    public final void onFailure(Exception exception) {
        // a0.m_2.q receives the target before the failure is logged with its exception.
        a0.m_2.q(this.target);
        UpdateByGPController.logger.error("Failed to request update", exception);
    }
}
