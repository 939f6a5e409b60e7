/*
 * Displays a bottom-dialog body built from its own inflated layout: a message text, a container
 * for an optional guide view, and a primary button. A caller first gets a guide view from
 * inflateGuideView, which returns null for the -1 sentinel or when inflation fails. It then passes
 * that view and an HTML message to setGuideContent, which fills the container or hides it.
 * setOnPrimaryButtonClicked routes button taps to a caller's Runnable through
 * DispatchClickListener.
 */
package com.welvelix.common.permissionguide.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.Logger;

import app.ui.DispatchClickListener;

import ad.PermissionCenter;
import fa.AppInfoSource;

import ora.tips.application.MainApplication;

import tip.skill.tech.ora.R;

public class CommonGuideBottomDialogView extends FrameLayout {
    public static final Logger logger = new Logger("CommonGuideBottomDialogView");

    public final TextView messageView;
    public final Button gotItButton;
    public final ViewGroup containerLayout;

    public CommonGuideBottomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Passing this as the root attaches the layout's children directly to this FrameLayout, so
        // the findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.view_common_guide_bottom_dialog, this);
        containerLayout = findViewById(R.id.fl_container);

        messageView = findViewById(R.id.tv_message);

        gotItButton = findViewById(R.id.btn_got_it);
    }

    /**
     * Fills the app icon and name only when the guide layout contains those ids. The provider is
     * cast to MainApplication.AppInfoProvider, so any other provider type throws
     * ClassCastException.
     */
    private void setAppInfoForGuideViewIfNeeded(final View guideView) {
        // The provider comes from the PermissionCenter singleton, so it must be registered there
        // before a guide view with an icon or name id is shown.
        AppInfoSource appInfoProvider = PermissionCenter.getInstance().getProvider();

        ImageView iconImageView = guideView.findViewById(R.id.iv_app_icon);
        if (iconImageView != null) {
            MainApplication.AppInfoProvider provider = (MainApplication.AppInfoProvider) appInfoProvider;
            iconImageView.setImageDrawable(ContextCompat.getDrawable(provider.appContext, R.drawable.ic_launcher_big));
        }

        TextView appNameTextVIew = guideView.findViewById(R.id.tv_app_name);
        if (appNameTextVIew != null) {
            appNameTextVIew.setText(((MainApplication.AppInfoProvider) appInfoProvider).getAppName());
        }
    }

    public void setOnPrimaryButtonClicked(final Runnable runnable) {
        gotItButton.setOnClickListener(new DispatchClickListener(2, runnable));
    }

    public final String getFormattedString(int resId, Object... formatArgs) {
        // Formats the resource string with the given arguments, as String.format would.
        return getContext().getString(resId, formatArgs);
    }

    public final void setGuideContent(View guideView, String message) {
        // Clearing first makes each call replace the previous guide view rather than stack a
        // second one under it.
        containerLayout.removeAllViews();
        if (guideView == null) {
            containerLayout.setVisibility(GONE);
        } else {
            setAppInfoForGuideViewIfNeeded(guideView);
            // addView needs a view with no parent, which holds for views from inflateGuideView
            // because they are inflated with a null root.
            containerLayout.addView(guideView);
            containerLayout.setVisibility(VISIBLE);
        }
        // The message is parsed as HTML, so tags such as bold markup show as styling instead of
        // literal text.
        messageView.setText(Html.fromHtml(message));

        gotItButton.setText(R.string.got_it);
    }

    public final View inflateGuideView(int guideViewLayout) {
        // The -1 layout id means no guide view; the resulting null makes setGuideContent hide the
        // container.
        if (guideViewLayout == -1) {
            return null;
        }

        View guideView = null;
        try {
            // With a null root the view gets no parent, and the layout_ attributes on its root
            // element are not applied.
            guideView = LayoutInflater.from(getContext()).inflate(guideViewLayout, null);
        } catch (Exception e) {
            // On failure the error is logged and null is returned, so the dialog falls back to
            // showing only the message.
            logger.error("Fail to inflate guideViewLayout: " + e, null);
        }
        return guideView;
    }
}
