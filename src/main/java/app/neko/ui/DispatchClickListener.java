/*
 * Click handler that routes by kind: kind 0 opens a rename dialog for a cat row, kind 2 fires a
 * dialog builder's positive-button listener, and any other kind opens a hidden setting and reports
 * failure through the presenter's view. target and argument are cast according to kind.
 */
package app.neko.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import adapter.SettingsGroupAdapter;

import com.example.easteregg.n.NekoLand;

import contract.HiddenView;

import dialog.BaseDialogFragment;

import model.SettingEntry;

import ora.tips.hiddensettings.ui.presenter.HiddenPresenter;

import tip.skill.tech.ora.R;

import util.AppHelper;

public final class DispatchClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchClickListener(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 0: {
            NekoLand.CatAdapter adapter = (NekoLand.CatAdapter) target;
            NekoLand.CatHolder holder = (NekoLand.CatHolder) argument;
            NekoDrawable cat = adapter.cats[holder.getBindingAdapterPosition()];
            NekoLand land = adapter.outer;
            // A light Material dialog theme wraps the activity, and the same wrapper inflates the
            // edit layout, so the field and the dialog share that theme.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(land,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            View editView = LayoutInflater.from(wrapper).inflate(R.layout.android_n_edit_text, null);
            EditText text = (EditText) editView.findViewById(android.R.id.edit);
            text.setText(cat.name);
            // Puts the cursor after the current name, so typing appends to it.
            text.setSelection(cat.name.length());
            // The header icon is rendered square at the platform app icon size, then loaded as a
            // Drawable.
            int iconSize = wrapper.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            Drawable icon = cat.createIcon(iconSize, iconSize).loadDrawable(land);
            // The title is a single space; only OK is offered, and it saves the trimmed text
            // through RenameClickListener.
            new AlertDialog.Builder(wrapper).setTitle(" ").setIcon(icon).setView(editView)
                    .setPositiveButton(android.R.string.ok, new RenameClickListener(land, cat, wrapper, text)).show();
            return;
         }
         case 2: {
            BaseDialogFragment.DialogBuilder builder = (BaseDialogFragment.DialogBuilder) target;
            DialogInterface dialog = (DialogInterface) argument;
            // The listener is called as if the positive button were pressed; with no listener set,
            // the click does nothing.
            DialogInterface.OnClickListener listener = builder.positiveButtonListener;
            if (listener != null) {
               listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            return;
         }
         default: {
            SettingsGroupAdapter adapter = (SettingsGroupAdapter) target;
            SettingEntry entry = (SettingEntry) argument;
            HiddenView hiddenView = (HiddenView) ((HiddenPresenter) adapter.listener).view;
            // Nothing happens when the presenter has no view; the error appears only when opening
            // the setting returns false.
            if (hiddenView != null && !AppHelper.openHiddenSetting(hiddenView.getContext(), entry)) {
               hiddenView.showError(hiddenView.getContext().getString(R.string.open_hidden_setting_error));
            }
            return;
         }
      }
   }
}
