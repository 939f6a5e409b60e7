package ora.tips.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;
import app.ui.DispatchClickListener;
import colors.ThemeColors;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.view.TitleBar;
import config.AppConfig;
import dialog.BaseDialogFragment;
import qg.EmailDialogShowListener;
import app.ui.listeners.LongClickDispatcher;
import presenter.ActivityPresenter;
import tip.skill.tech.ora.R;
import hg.DeviceInfoHelper;

public class AboutActivity extends BaseActivity<ActivityPresenter> {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.about);
        configure.setOnBackClickListener(
                new DispatchClickListener(4, this));
        configure.apply();

        TextView textView = findViewById(R.id.tv_version);
        Context context = getApplicationContext();
        String version = DeviceInfoHelper.getVersionName(context);
        int versionCode = DeviceInfoHelper.getVersionCode(context);
        // The version is added to the label already in the layout. For example, label "Version",
        // name "1.2.0" and code 34 give "Version 1.2.0-34" in debug mode and "Version 1.2.0"
        // otherwise.
        String text = String.format("%s %s%s",
                textView.getText(),
                version,
                AppConfig.isDebugEnabled(this) ? "-" + versionCode : "");
        textView.setText(text);

        final ImageView iconImageView = findViewById(R.id.iv_icon);
        iconImageView.setClickable(true);

        TextView copyRightTextView = findViewById(R.id.tv_copy_right);
        copyRightTextView.setClickable(true);
        copyRightTextView.setOnLongClickListener(
                new LongClickDispatcher(this, 2));
    }

    /**
     * The type parameter ties this fragment to an AboutActivity host.
     */
    public static class TextInputDialog extends BaseDialogFragment.BaseTypedDialogFragment<AboutActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {

            FragmentActivity activity = getActivity();
            // The edit text is created with no XML attributes and no default style.
            MaterialEditText emailEdit = new MaterialEditText(activity);

            // apply theme colors
            emailEdit.setMetTextColor(ThemeColors.ColorResolver.resolve(getContext(), R.color.th_dialog_content_text));
            emailEdit.setFloatingLabel(2);
            emailEdit.setHint("Hello?");
            emailEdit.setFloatingLabelText(null);
            emailEdit.setSingleLine(true);

            // The field is full width and as tall as its content, with the horizontal content
            // padding as left and right margins and the vertical padding as top and bottom
            // margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical)
            );
            emailEdit.setLayoutParams(layoutParams);
            // The password variation masks the input while the input class stays plain text.
            emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(getActivity());
            builder.title = "Should I open the door for you?";
            builder.customView = emailEdit;
            // No click listener is passed for the OK button here.
            builder.setPositiveButton(R.string.ok, null);

            final AlertDialog dialog = builder.create();

            // The show listener is set after create and before the dialog is returned, so it is in
            // place when the dialog is first shown.
            dialog.setOnShowListener(new EmailDialogShowListener(this, dialog, emailEdit));

            return dialog;
        }
    }
}
