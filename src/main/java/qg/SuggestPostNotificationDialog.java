/*
 * Builds a borderless dialog from dialog_suggest_post_notification with a try button and a close
 * icon. Each control is given a listener object built with its own numeric code and this fragment.
 * onStart makes the window screen width less a 30dp margin on each side, on a transparent
 * background. No cancelable flag is set here, so the builder's default applies.
 */
package qg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import be.LayoutDirectionUtils;

import app.ui.listeners.ClickDispatcher;

import dialog.BaseDialogFragment;

import tip.skill.tech.ora.R;

import dismiss.DismissClickListener;

import app.util.AppUtils;

public class SuggestPostNotificationDialog extends BaseDialogFragment.BaseTypedDialogFragment<Object>
{
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onStart()
    {
        super.onStart();
        // Both the context and the dialog are used below, so sizing is skipped when either is
        // missing.
        if (getContext() == null || getDialog() == null) return;
        final Window window = getDialog().getWindow();
        final int margin = AppUtils.dpToPx(30.0F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Same formula as the rating dialog: with a 720 px screen and dpToPx returning 60, the
        // width is 720 - 120 = 600 px.
        window.setLayout(LayoutDirectionUtils.getScreenSize(getContext()).x - margin * 2,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    @SuppressLint("InflateParams")
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final View contentView = View.inflate(getContext(), R.layout.dialog_suggest_post_notification, null);
        // The try button and the close icon each get a separate listener, built with a different
        // code and this fragment.
        contentView.findViewById(R.id.btn_try).setOnClickListener(new ClickDispatcher(5, this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(4, this));

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogNoTitleTranslucent);
        builder.setView(contentView);

        return builder.create();
    }
}
