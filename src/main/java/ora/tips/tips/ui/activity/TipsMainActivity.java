/*
 * Hosts two bottom tabs that switch one container between a tips fragment and a hidden-tips
 * fragment, recoloring the tab icons and titles and swapping the title bar buttons to match.
 * Fragments are tagged with their simple class name, and currentFragmentName records the shown
 * tag. onSaveInstanceState stores that tag, and onCreate reads it back to restore the same tab. A
 * back-press callback needs two presses within three seconds to finish, and onStart clears the
 * remembered press time. When one request returns with either of two result codes, a stored
 * counter decides whether the rating screen opens.
 */
package ora.tips.tips.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;
import app.color.TaskCallback;
import app.color.ViewCallback;
import presenter.ActivityPresenter;
import colors.ThemeColors;
import app.tips.fragment.TipsFragment;
import app.ui.DispatchClickListener;
import dismiss.DismissClickListener;
import ui.hidden.HiddenFragment;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Objects;

import ora.tips.main.ui.activity.RateStartsActivity;
import tip.skill.tech.ora.R;

public class TipsMainActivity extends BaseActivity<ActivityPresenter> {

    public static final int DEFAULT_INDEX = 0;

    // Buttons currently shown on the title bar
    public ArrayList titleBarItems;
    public ConstraintLayout bottomTabTips;
    public ConstraintLayout bottomTabHidden;
    public ImageView tipsIcon;
    public ImageView hiddenIcon;
    public TextView tipsTitle;
    public TextView hiddenTitle;
    public TitleBar titleBar;
    /**
     * Buttons built once in onCreate; showFragment puts either settings alone or search plus
     * settings into titleBarItems.
     */
    public TitleBar.ButtonItem settingsItem;
    public TitleBar.ButtonItem searchItem;
    /**
     * Elapsed-realtime milliseconds of the last back press that showed the exit toast; 0 means
     * none since onStart.
     */
    public long lastBackPressTime = 0L;
    // Simple class name of the fragment currently shown
    public String currentFragmentName;
    /**
     * Fragment instances reused for tab switches; on restore they are taken from the fragment
     * manager by tag, or newly created if absent.
     */
    public TipsFragment tipsFragment;
    public HiddenFragment hiddenTipsFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only this request code is handled, and only with one of the two result codes below;
        // anything else returns early.
        if (requestCode == 270849) {
            if (resultCode != 270851) {
                if (resultCode != 270852) {
                    return;
                }
            }

            int exitFromTipTimes = 0;
            // Reads exit_from_tip_times from the private main preferences, defaulting to 0. The
            // rating screen opens only when the value is 1, 3, 5 or 10, so a value of 4 opens
            // nothing.
            SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                exitFromTipTimes = preferences.getInt("exit_from_tip_times", 0);
            }
            if (exitFromTipTimes == 1 || exitFromTipTimes == 3 || exitFromTipTimes == 5 || exitFromTipTimes == 10) {
                startActivity(new Intent(this, RateStartsActivity.class));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tips_main);
        bottomTabTips = findViewById(R.id.cl_bottom_tab_tips);
        tipsIcon = findViewById(R.id.iv_bottom_tab_icon_tips);
        tipsTitle = findViewById(R.id.tv_bottom_tab_title_tips);
        bottomTabHidden = findViewById(R.id.cl_bottom_tab_hidden);
        hiddenIcon = findViewById(R.id.iv_bottom_tab_icon_hidden);
        hiddenTitle = findViewById(R.id.tv_bottom_tab_title_hidden);
        titleBar = findViewById(R.id.title_bar);
        titleBarItems = new ArrayList();
        searchItem = new TitleBar.ButtonItem(new TitleBar.ButtonIcon(R.drawable.th_ic_vector_search), new TitleBar.ButtonText(R.string.search), new ViewCallback(this));
        settingsItem = new TitleBar.ButtonItem(new TitleBar.ButtonIcon(R.drawable.ic_vector_title_bar_settings), new TitleBar.ButtonText(R.string.settings), new TaskCallback(10, this));
        // A null bundle means a fresh start: both fragments are created but only the tips fragment
        // is added, so the hidden one is added later by showFragment.
        if (bundle == null) {
            tipsFragment = new TipsFragment();
            hiddenTipsFragment = new HiddenFragment();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The simple class name is the tag, so findFragmentByTag and showFragment locate the
            // fragment by the same string.
            String name = tipsFragment.getClass().getSimpleName();
            ft.add(R.id.fl_container, tipsFragment, name);
            ft.show(tipsFragment);
            ft.commit();

            currentFragmentName = name;

            // Styles the tips tab as selected and the hidden tab as unselected, and gives the
            // title bar only the settings button, the same state showFragment sets for the tips
            // fragment.
            tipsIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            tipsTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            tipsTitle.setTypeface(Typeface.DEFAULT_BOLD);

            hiddenIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            hiddenTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            hiddenTitle.setTypeface(Typeface.DEFAULT);

            // The same list object is assigned to configure.outer.rightButtons, so it is cleared
            // and refilled before each apply.
            titleBarItems.clear();
            titleBarItems.add(settingsItem);
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.outer.rightButtons = titleBarItems;
            configure.setRightButtonCount(1);
            configure.apply();
        } else {
            // After recreation the fragment manager already holds the added fragments, so they are
            // looked up by tag rather than added again; a missing one is created fresh.
            TipsFragment tipsFragment = (TipsFragment) getSupportFragmentManager().findFragmentByTag(TipsFragment.class.getSimpleName());
            HiddenFragment hiddenTipsFragment = (HiddenFragment) getSupportFragmentManager().findFragmentByTag(HiddenFragment.class.getSimpleName());

            this.tipsFragment = tipsFragment;
            if (tipsFragment == null)
                this.tipsFragment = new TipsFragment();

            this.hiddenTipsFragment = hiddenTipsFragment;
            if (hiddenTipsFragment == null)
                this.hiddenTipsFragment = new HiddenFragment();

            String savedName = bundle.getString("current_fragment_name");
            currentFragmentName = savedName;
            // Any saved name other than the tips fragment's selects the hidden fragment;
            // showFragment then restyles the tabs and title bar for it.
            showFragment(savedName.equals(TipsFragment.class.getSimpleName()) ? this.tipsFragment : this.hiddenTipsFragment);
        }

        // Tab clicks go to listener objects that receive this activity.
        bottomTabTips.setOnClickListener(new DismissClickListener(7, this));
        bottomTabHidden.setOnClickListener(new DispatchClickListener(8, this));

        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TipsMainActivity tipsMainActivity = TipsMainActivity.this;
                // Example: a press at 10000 ms shows the toast and stores 10000. A press at 12500
                // is 2500 ms later, inside the 3000 ms window, and finishes; one at 14000 would
                // toast again and restart the window.
                if ((elapsedRealtime - tipsMainActivity.lastBackPressTime) <= 3000) {
                    tipsMainActivity.finish();
                } else {
                    Toast.makeText(tipsMainActivity, R.string.th_toast_press_again_to_exit, Toast.LENGTH_SHORT).show();
                    tipsMainActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                }
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Stores the shown fragment's tag so onCreate can restore the same tab after recreation.
        bundle.putString("current_fragment_name", currentFragmentName);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Resets the back timer on each start, so a press made before the activity was stopped
        // does not count toward the double press.
        lastBackPressTime = 0;
    }

    /**
     * Hides the fragment whose tag is currentFragmentName, adds the new fragment when needed,
     * then restyles both tabs and the title bar. The fragment's simple class name is its tag.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String name = fragment.getClass().getSimpleName();
        // With no current fragment there is nothing to hide, so the fragment is simply added and
        // shown.
        if (currentFragmentName == null) {
            ft.add(R.id.fl_container, fragment, name);
            ft.show(fragment);
            ft.commit();
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentName);
            Objects.requireNonNull(currentFragment);
            // hide throws IllegalStateException when the current fragment is attached to another
            // fragment manager.
            ft.hide(currentFragment);
            // Choosing the fragment already shown skips the add, show and commit; the tab styling
            // below still runs.
            if (!name.equals(currentFragmentName)) {
                // Adding only when the fragment is not yet added keeps a second copy of it out of
                // the container.
                if (!fragment.isAdded()) {
                    ft.add(R.id.fl_container, fragment, name);
                }
                ft.show(fragment);
                ft.commit();
            }
        }
        currentFragmentName = name;
        // The tips fragment gets a bold highlighted tips tab and one settings button. Any other
        // fragment highlights the hidden tab and gets search plus settings. Each time,
        // setRightButtonCount matches the number of items in the list.
        if (name.equals(TipsFragment.class.getSimpleName())) {
            tipsIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            tipsTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            tipsTitle.setTypeface(Typeface.DEFAULT_BOLD);
            hiddenIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            hiddenTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            hiddenTitle.setTypeface(Typeface.DEFAULT);
            titleBarItems.clear();
            titleBarItems.add(settingsItem);
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.outer.rightButtons = titleBarItems;
            configure.setRightButtonCount(1);
            configure.apply();
        } else {
            tipsIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            tipsTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_unselected));
            tipsTitle.setTypeface(Typeface.DEFAULT);
            hiddenIcon.getDrawable().setTint(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            hiddenTitle.setTextColor(ThemeColors.ColorResolver.resolve(this, R.color.bottom_tab_selected));
            hiddenTitle.setTypeface(Typeface.DEFAULT_BOLD);
            titleBarItems.clear();
            titleBarItems.add(searchItem);
            titleBarItems.add(settingsItem);
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.outer.rightButtons = titleBarItems;
            configure.setRightButtonCount(2);
            configure.apply();
        }
    }
}
