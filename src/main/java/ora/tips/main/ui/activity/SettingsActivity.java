/*
 * Builds the settings screen: a title bar whose back action goes through a dismiss listener, and a
 * list of text rows (privacy policy, language, like-the-app and about, plus a developer console
 * row only when developer mode is on). All rows share one click listener. The language row shows
 * the name of the language stored under "language" in the "main" preferences. onCreate sets that
 * name, and onStart recomputes it so a change made elsewhere shows on return. onStart reads the
 * adapter that onCreate assigns, so it relies on onCreate running first.
 */
package ora.tips.main.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import developer.DeveloperConfig;

import dismiss.DismissClickListener;

import itemclick.ItemClickListener;

import language.LanguageHelper;

import base.BaseActivity;

import presenter.ActivityPresenter;

import listitems.ThinkListAdapter;
import listitems.ThinkListItemView;
import listitems.ThinkListTextItemView;

import tip.skill.tech.ora.R;

public class SettingsActivity extends BaseActivity<ActivityPresenter> {
    public static final int NO_ACTION = 0;
    /**
     * Row ids identify rows in the shared click listener and in onStart's lookup, so they must
     * stay distinct.
     */
    private static final int ITEM_ID_DEVELOPER_CONSOLE = 102;
    private static final int ITEM_ID_ABOUT = 101;
    private static final int ITEM_ID_PRIVACY_POLICY = 100;
    private static final int ITEM_ID_CHANGE_LANGUAGE = 104;
    private static final int ITEM_ID_LIKE_APP = 103;

    public ThinkListAdapter itemAdapter;

    /**
     * One instance serves every row.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(8,this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.settings);
        configure.setOnBackClickListener(new DismissClickListener(5,this));
        configure.apply();

        List<ThinkListItemView> itemViewList = new ArrayList<>();

        ThinkListItemView privacyPolicyItem = new ThinkListTextItemView(ITEM_ID_PRIVACY_POLICY, this, getString(R.string.privacy_policy));
        privacyPolicyItem.setThinkItemClickListener(itemClickListener);
        itemViewList.add(privacyPolicyItem);

        ThinkListItemView changeLanguageItem = new ThinkListTextItemView(ITEM_ID_CHANGE_LANGUAGE, this, getString(R.string.change_language));
        ((ThinkListTextItemView) changeLanguageItem).setValue(getLanguageName());
        changeLanguageItem.setThinkItemClickListener(itemClickListener);
        itemViewList.add(changeLanguageItem);

        ThinkListItemView likeAppItem = new ThinkListTextItemView(ITEM_ID_LIKE_APP, this,
                getString(R.string.item_text_i_like_the_app, getString(R.string.app_name)));
        likeAppItem.setThinkItemClickListener(itemClickListener);
        itemViewList.add(likeAppItem);

        ThinkListItemView aboutItem = new ThinkListTextItemView(ITEM_ID_ABOUT, this, getString(R.string.about));
        aboutItem.setThinkItemClickListener(itemClickListener);
        itemViewList.add(aboutItem);

        // The developer row is appended last, and only in developer mode. Its title is a literal
        // rather than a string resource.
        if (DeveloperConfig.isDeveloperModeEnabled(getApplicationContext())) {
            ThinkListItemView developerConsoleItem = new ThinkListTextItemView(ITEM_ID_DEVELOPER_CONSOLE, this, "Developer Console");
            developerConsoleItem.setThinkItemClickListener(itemClickListener);
            itemViewList.add(developerConsoleItem);
        }

        itemAdapter = new ThinkListAdapter(itemViewList);
        ThinkList thinkList = (ThinkList) findViewById(R.id.tl_general);
        thinkList.setAdapter(itemAdapter);
    }

    /**
     * Returns the display name of the stored language code. The loop starts at index 1, so
     * LANGUAGE_CODES[0] is never matched. A missing key, or a code found nowhere from index 1 on,
     * falls through to LanguageHelper.getLanguageName(this, null). Example: if the stored code
     * equals LANGUAGE_CODES[2], that entry is passed to the helper.
     */
    public final String getLanguageName(){
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        String languageCode = sharedPreferences == null ? null : sharedPreferences.getString("language", null);
        for (int i = 1; i< ChooseLanguageActivity.LANGUAGE_CODES.length; i++){
            if (ChooseLanguageActivity.LANGUAGE_CODES[i].equals(languageCode)){
                return LanguageHelper.getLanguageName(this,ChooseLanguageActivity.LANGUAGE_CODES[i]);
            }
        }
        return LanguageHelper.getLanguageName(this,null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Finds the language row by its id rather than by position, so the lookup holds even when
        // the developer row is present.
        ThinkListItemView languageItemView = null;
        if (itemAdapter.items != null) {
            for (ThinkListItemView item : itemAdapter.items) {
                if (item.getId() == ITEM_ID_CHANGE_LANGUAGE){
                    languageItemView = item;
                    break;
                }
            }
        }
        // This relies on the language row being in the list; onCreate always adds it, otherwise
        // this reference would be null.
        ThinkListTextItemView languageItem = (ThinkListTextItemView) languageItemView;
        languageItem.setValue(getLanguageName());
    }
}
