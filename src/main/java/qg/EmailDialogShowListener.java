/*
 * Attaches a click listener to the positive button of an alert dialog once it is shown, building
 * an ActionClickListener from the host text-input dialog, the email field and the dialog itself.
 */
package qg;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import adapter.ActionClickListener;

import ora.tips.main.ui.activity.AboutActivity;

public final class EmailDialogShowListener implements DialogInterface.OnShowListener
{
    public final AboutActivity.TextInputDialog host;
    public final AlertDialog dlg;
    public final MaterialEditText email;

    public EmailDialogShowListener(AboutActivity.TextInputDialog host, AlertDialog dlg, MaterialEditText email)
    {
        this.host = host;
        this.dlg = dlg;
        this.email = email;
    }

    /**
     * Dialog buttons exist only after show, so the listener is set here; setting it on the button
     * directly replaces the default handler, so a click does not close the dialog by itself.
     */
    @Override
    public final void onShow(DialogInterface dialog)
    {
        final Button positive = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setOnClickListener(new ActionClickListener(host, email, dlg, 1));
    }
}
