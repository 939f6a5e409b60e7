/*
 * Shows a single-choice list of app languages, one row for each entry of LANGUAGE_CODES, and
 * pre-selects the row that matches the "language" value stored in the "main" shared preferences.
 * All rows share one ViewCallback for clicks. Each row's id is its position in LANGUAGE_CODES, so
 * the array's order sets both the list order and the index used for the stored-code lookup.
 */
package ora.tips.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import base.BaseActivity;
import app.color.ViewCallback;
import app.ui.DispatchClickListener;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;
import config.AppConfig;
import app.core.Logger;
import language.LanguageHelper;
import listitems.SingleChoiceAdapter;
import listitems.ThinkListChoiceItemView;
import presenter.ActivityPresenter;
import tip.skill.tech.ora.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageActivity extends BaseActivity<ActivityPresenter> {

    public static final Logger LOG = new Logger("ChooseLanguageActivity");
    public final ViewCallback itemClickListener = new ViewCallback(this);
    /**
     * The null first entry is the default choice: it never gets a code suffix, the lookup skips
     * it, and it is selected when no stored code matches.
     */
    public static final String[] LANGUAGE_CODES = new String[]{
            null,
            "en",
            "es", "pt",
            "zh", "zh_TW", "zh_HK",
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.change_language);
        configure.setOnBackClickListener(
                new DispatchClickListener(5, this));
        configure.apply();

        List items = new ArrayList<>();
        String name;
        ThinkListChoiceItemView item;
        ImageView iconImageView;
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            name = LanguageHelper.getLanguageName(this, LANGUAGE_CODES[i]);
            // In debug mode each named language also shows its code; for example, "zh_TW" gives a
            // name ending in " {zh_TW}".
            if (AppConfig.isDebugEnabled(this) && LANGUAGE_CODES[i] != null) {
                name = name + " {" + LANGUAGE_CODES[i] + "}";
            }
            // The loop index is passed as the item's first argument, matching its position in
            // LANGUAGE_CODES.
            item = new ThinkListChoiceItemView(i, this, name);
            iconImageView = item.findViewById(R.id.th_iv_checked);
            iconImageView.setColorFilter(getColor(R.color.colorPrimary));
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }
        // Generate the list view
        ThinkList itemsLv = findViewById(R.id.tlv_language);

        // Stays 0, the null entry, when nothing is stored or the stored code is not in the array.
        int checkedIndex = 0;
        SharedPreferences mainSharedPref = getSharedPreferences("main", Context.MODE_PRIVATE);
        String checkedTag = null;
        if (mainSharedPref != null) {
            checkedTag = mainSharedPref.getString("language", null);
        }
        if (checkedTag != null) {
            // Starts at 1 because entry 0 is null and calling equals on it would throw.
            for (int i = 1; i < LANGUAGE_CODES.length; i++) {
                if (LANGUAGE_CODES[i].equals(checkedTag)) {
                    checkedIndex = i;
                    break;
                }
            }
        }
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(items);
        adapter.checkedIndex = checkedIndex;
        itemsLv.setAdapter(adapter);
    }
}
