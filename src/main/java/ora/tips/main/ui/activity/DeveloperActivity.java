/*
 * Builds a developer screen with three ThinkList sections. The first shows build and install
 * times. The second holds a debug-log toggle plus crash and kill items. The third holds two
 * app-level items. The toggle is handled here: it writes "debug_enabled" to the "main" preferences
 * and sets the static Logger level. Every text item shares one ActionDispatcher, and each item has
 * its own id. InstallTimeDialog offers two install-time options, and its row clicks go to a
 * ListSelectionHandler.
 */
package ora.tips.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import base.BaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkListToggleItemView;
import com.welvelix.common.ui.view.TitleBar;
import config.AppConfig;
import app.core.Logger;
import dialog.BaseDialogFragment;
import dispatch.ActionDispatcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listitems.ThinkListAdapter;
import listitems.ThinkListInfoItemView;
import listitems.ThinkListItemView;
import listitems.ThinkListTextItemView;
import navigation.BackClickHandler;
import presenter.ActivityPresenter;
import selection.ListSelectionHandler;
import tip.skill.tech.ora.R;

public class DeveloperActivity extends BaseActivity<ActivityPresenter> {
    /**
     * One listener instance shared by all the clickable text rows in both lists.
     */
    public final ActionDispatcher itemClickListener = new ActionDispatcher(11, this);
    public final ThinkListToggleItemView.ToggleClickListener toggleListener = new ThinkListToggleItemView.ToggleClickListener() {
        @Override
        public final void onToggle(int itemId, boolean isChecked) {
            // Only the debug toggle, id 101, is handled; any other id is ignored.
            if (itemId == 101) {
                // Set debug enabled
                SharedPreferences mainSharedPref = getSharedPreferences(
                        "main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                // The editor stays null when no preferences object is returned, and then the value
                // is not saved.
                if (mainSharedPref == null) {
                    editor = null;
                } else {
                    editor = mainSharedPref.edit();
                }
                if (editor != null) {
                    editor.putBoolean("debug_enabled", isChecked);
                    editor.apply();
                }
                // Refresh all logger settings
                if (isChecked) {
                    Logger.setLevel(1);
                } else {
                    Logger.setLevel(6);
                }
            }
        }

        @Override
        public final void onToggleStart() {

        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        // The title is a literal, so it is set on the title bar directly rather than from a string
        // resource.
        titleBar.title = "Developer";
        configure.setOnBackClickListener(new BackClickHandler(6, this));
        configure.apply();

        populateInfo();

        List items = new ArrayList<>();

        ThinkListToggleItemView debugEnabledToggle = new ThinkListToggleItemView(DeveloperActivity.this,
                101, "Enable Debug Log", AppConfig.isDebugEnabled(this));
        debugEnabledToggle.setToggleButtonClickListener(toggleListener);
        items.add(debugEnabledToggle);

        ThinkListItemView crashTestItem = new ThinkListTextItemView(105, this, "Make a Crash");
        crashTestItem.setThinkItemClickListener(itemClickListener);
        items.add(crashTestItem);

        ThinkListItemView killMyselfItem = new ThinkListTextItemView(106, this, "Kill Self");
        killMyselfItem.setThinkItemClickListener(itemClickListener);
        items.add(killMyselfItem);

        ThinkListAdapter thinkAdapter = new ThinkListAdapter(items);
        ThinkList thinkList = findViewById(R.id.tlv_common);
        thinkList.setAdapter(thinkAdapter);

        // A new list is needed because the first adapter still holds the previous one.
        items = new ArrayList<>();
        ThinkListItemView enterAppEnableItem = new ThinkListTextItemView(102, this, "Enter App Enable");
        enterAppEnableItem.setThinkItemClickListener(itemClickListener);
        items.add(enterAppEnableItem);

        ThinkListItemView notifyAppEnableItem = new ThinkListTextItemView(103, this, "Notify App Enable");
        notifyAppEnableItem.setThinkItemClickListener(itemClickListener);
        items.add(notifyAppEnableItem);
        thinkAdapter = new ThinkListAdapter(items);
        thinkList = findViewById(R.id.tlv_app);
        thinkList.setAdapter(thinkAdapter);
    }

    public final void populateInfo() {
        List items = new ArrayList<>();
        // A fixed epoch-millisecond value, formatted with a US-locale pattern so the digits and
        // layout do not depend on the device locale.
        long buildTimeStamp = 1731853547439L;
        String strBuildTimeStamp=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(buildTimeStamp));
        // The icon, value colour and text size are zeroed and the arrow is hidden, leaving the
        // title and formatted value set below.
        ThinkListInfoItemView descriptionView = new ThinkListInfoItemView(this, 0);
        descriptionView.iconResId = 0;
        descriptionView.valueColor = 0;
        descriptionView.valueTextSize = 0.0F;
        descriptionView.showArrow = false;
        descriptionView.title = "Build Time";
        descriptionView.value = strBuildTimeStamp;
        items.add(descriptionView);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SharedPreferences mainSharedPref = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Falls back to 0 when there is no preferences object or no "install_time" value, and that
        // formats as the epoch start in the device time zone.
        long installTimestamp = 0;
        if (mainSharedPref != null) {
            installTimestamp = mainSharedPref.getLong("install_time", 0);
        }
        Date date = new Date(installTimestamp);
        ThinkListTextItemView infoItem = new ThinkListTextItemView(1,this,"Install Time");
        infoItem.setValue(sdf.format(date));
        items.add(infoItem);
        ThinkList list = findViewById(R.id.tlv_infos);

        ThinkListAdapter adapter = new ThinkListAdapter(items);
        list.setAdapter(adapter);
    }

    /**
     * The builder gets a title, the two option rows in a fixed order, and a ListSelectionHandler
     * bound to this fragment as the row click listener.
     */
    public static class InstallTimeDialog extends BaseDialogFragment.BaseTypedDialogFragment<DeveloperActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<BaseDialogFragment.ListItem> items = new ArrayList<>();
            items.add(new BaseDialogFragment.ListItem("Reset to Show Ads"));
            items.add(new BaseDialogFragment.ListItem("Set to Current"));
            BaseDialogFragment.DialogBuilder builder = new BaseDialogFragment.DialogBuilder(getActivity());
            builder.title = "Change Install Time";
            ListSelectionHandler listener = new ListSelectionHandler(2, this);
            builder.listItems = items;
            builder.listItemClickListener = listener;
            return builder.create();
        }
    }
}
