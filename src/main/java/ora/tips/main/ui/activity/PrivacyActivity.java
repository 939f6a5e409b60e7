/*
 * Shows the privacy screen. It has one row that opens the privacy policy and one toggle for
 * allowing user-data collection, stored as "is_collect_user_data_allowed" in the "main"
 * preferences. populateList rebuilds the whole list from preferences and installs a new adapter.
 * The toggle handler calls populateList after each write, so the list shows the stored value. The
 * setting counts as allowed when nothing is stored.
 */
package ora.tips.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import base.BaseActivity;
import app.ui.ViewClickListener;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkListToggleItemView;
import com.welvelix.common.ui.view.TitleBar;
import handlers.ItemClickHandler;

import java.util.ArrayList;
import java.util.List;

import listitems.ThinkListAdapter;
import listitems.ThinkListItemView;
import listitems.ThinkListTextItemView;
import presenter.ActivityPresenter;
import tip.skill.tech.ora.R;

public class PrivacyActivity extends BaseActivity<ActivityPresenter> {
    /**
     * Shared click handler for the policy row, whose id is 1.
     */
    public final ItemClickHandler itemClickListener = new ItemClickHandler(7, this);

    public final ThinkListToggleItemView.ToggleClickListener toggleListener = new ThinkListToggleItemView.ToggleClickListener() {
        @Override
        public final void onToggle(int togglerId, boolean isChecked) {
            SharedPreferences mainSharedPref = getSharedPreferences(
                    "main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (mainSharedPref == null) {
                editor = null;
            } else {
                editor = mainSharedPref.edit();
            }
            // apply writes to disk in the background, but the in-memory preferences update at
            // once, so the populateList call below reads the new value.
            if (editor != null) {
                editor.putBoolean("is_collect_user_data_allowed", isChecked);
                editor.apply();
            }

            // Rebuilding replaces the adapter, so the toggle shown afterwards is a new view
            // carrying the stored value.
            populateList();
        }

        @Override
        public final void onToggleStart() {

        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.privacy);
        configure.setOnBackClickListener(
                new ViewClickListener(7, this));
        configure.apply();

        populateList();
    }

    public final void populateList() {
        List items = new ArrayList<>();

        ThinkListItemView infoItem = new ThinkListTextItemView(1, this, getString(R.string.privacy_policy));
        infoItem.setThinkItemClickListener(itemClickListener);
        items.add(infoItem);
        SharedPreferences mainSharedPref = getSharedPreferences(
                "main", Context.MODE_PRIVATE);
        // Defaults to true both when the preferences object is null and when the key is absent.
        boolean allowCollectData=true;
        if (mainSharedPref != null) {
            allowCollectData=mainSharedPref.getBoolean("is_collect_user_data_allowed",true);
        }
        ThinkListToggleItemView allowCollectDataToggle = new ThinkListToggleItemView(this, 3,
                getString(R.string.desc_allow_collect_user_data), allowCollectData);
        allowCollectDataToggle.setComment(getString(R.string.desc_allow_collect_user_data_details));
        allowCollectDataToggle.setToggleButtonClickListener(toggleListener);
        items.add(allowCollectDataToggle);

        // A new adapter is built on each call, and it replaces the previous one in the list.
        ThinkListAdapter adapter = new ThinkListAdapter(items);
        ThinkList list = findViewById(R.id.tl_list);
        list.setAdapter(adapter);
    }

}
