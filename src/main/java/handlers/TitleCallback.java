/*
 * Fills in a dialog view as it is built. Every kind, 6 or any other, casts target to
 * AppInfoSource, tints the panel image with its background colour and shows its icon in the app
 * image.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;

import dialog.BaseDialogFragment;

import fa.AppInfoSource;

import tip.skill.tech.ora.R;

/**
 * Title initializer of the guide dialogs; kind picks the case and target must be the type that
 * case casts to.
 */
public final class TitleCallback implements BaseDialogFragment.DialogBuilder.ViewInitializer {
    public final int kind;
    public final Object target;

    public TitleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitView(View view) {
        switch (this.kind) {
            case 6:
            default: {
                // Oppo: the panel in the app's background colour and the app icon.
                AppInfoSource provider = (AppInfoSource) this.target;
                ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(provider.getBackgroundColor());
                ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(provider.getAppIcon());
            }
        }
    }
}
