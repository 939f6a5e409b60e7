/*
 * Each onInitView reads the colour and the icon from the AppInfoSource given at construction and
 * applies them to iv_background_panel and iv_app.
 */
package binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dialog.BaseDialogFragment;

import fa.AppInfoSource;

import tip.skill.tech.ora.R;

/**
 * Fills an anti-killed guide's title: the panel in the app's background colour and the app icon;
 * mode 0 also writes the app name.
 */
public final class TitleViewBinder implements BaseDialogFragment.DialogBuilder.ViewInitializer {
    public final AppInfoSource provider;
    public final int mode;

    public TitleViewBinder(AppInfoSource provider, int mode) {
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public final void onInitView(View view) {
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(provider.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(provider.getAppIcon());
        // Any mode other than 0 leaves tv_app_name untouched and never calls getAppName.
        if (mode == 0) {
            ((TextView) view.findViewById(R.id.tv_app_name)).setText(provider.getAppName());
        }
    }
}
