/*
 * Screen for a package passed as the target_package extra. onCreate binds the views and leaves if
 * the extra is empty. Each time the screen becomes visible, onStart checks whether the package is
 * enabled and fills the image, title and button with either a solved state or a problem state.
 * getProductName supplies the display name used in the texts, and openTargetApp launches the
 * target's landing activity and closes this screen.
 */
package ora.tips.appenable;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.DispatchClickListener;
import kd.AnalyticsTracker;
import base.BaseActivity;
import dismiss.DismissClickListener;
import app.ui.listeners.ClickDispatcher;
import packages.PackageUtils;
import presenter.ActivityPresenter;
import tip.skill.tech.ora.R;

public class AppEnableActivity extends BaseActivity<ActivityPresenter> {
    public static final int NO_FLAGS = 0;
    public Button enableButton;
    public ImageView centerImage;
    public TextView titleView;
    public String targetPackage;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_enable);
        this.targetPackage = getIntent().getStringExtra("target_package");
        // Every later method reads targetPackage, so with no package the screen ends here before
        // any view is bound.
        if (TextUtils.isEmpty(this.targetPackage)) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new ClickDispatcher(3, this));
        this.centerImage = (ImageView) findViewById(R.id.iv_center_img);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.enableButton = (Button) findViewById(R.id.btn_enable);
        // The callback is created enabled, so system back goes to it instead of closing the
        // activity.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true));
        AnalyticsTracker.getInstance().logEvent("PGV_AppEnableActivity", null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stays -1 when the package matches none of the four known names.
        int imageResId = -1;
        // This check is in onStart, so returning from another screen shows the current state
        // without recreating this one.
        if (PackageUtils.isAppEnabled(getApplicationContext(), this.targetPackage)) {
            if (this.targetPackage.equalsIgnoreCase("storage.manager.ora")) {
                imageResId = R.drawable.img_app_enable_solved_oraclean;
            } else if (this.targetPackage.equalsIgnoreCase("antivirus.security.clean.master.battery.ora")) {
                imageResId = R.drawable.img_app_enable_solved_orasecurity;
            } else if (this.targetPackage.equalsIgnoreCase("phone.clean.master.battery.antivirus.ora")) {
                imageResId = R.drawable.img_app_enable_solved_oraphonemaster;
            } else if (this.targetPackage.equalsIgnoreCase("battery.clean.master.antivirus.ora")) {
                imageResId = R.drawable.img_app_enable_solved_orabattery;
            }
            this.centerImage.setImageResource(imageResId);
            this.titleView.setText(getString(R.string.app_enable_solved));
            this.enableButton.setText(getString(R.string.app_enable_try_app, getProductName(this.targetPackage)));
            this.enableButton.setOnClickListener(new DismissClickListener(3, this));
            return;
        }
        // Not enabled: the same four-way match, but it picks the hint images and wires the button
        // to start the fix.
        if (this.targetPackage.equalsIgnoreCase("storage.manager.ora")) {
            imageResId = R.drawable.img_app_enable_hint_oracleaan;
        } else if (this.targetPackage.equalsIgnoreCase("antivirus.security.clean.master.battery.ora")) {
            imageResId = R.drawable.img_app_enable_hint_orasecurity;
        } else if (this.targetPackage.equalsIgnoreCase("phone.clean.master.battery.antivirus.ora")) {
            imageResId = R.drawable.img_app_enable_hint_oraphonemaster;
        } else if (this.targetPackage.equalsIgnoreCase("battery.clean.master.antivirus.ora")) {
            imageResId = R.drawable.img_app_enable_hint_orabattery;
        }
        this.centerImage.setImageResource(imageResId);
        this.titleView.setText(getString(R.string.app_enabled_problem, getProductName(this.targetPackage)));
        this.enableButton.setText(getString(R.string.app_enable_fix));
        this.enableButton.setOnClickListener(new DispatchClickListener(3, this));
    }

    /**
     * Matching uses equalsIgnoreCase, so an upper-case spelling of a known package still maps to
     * its name. Any other package yields null, and a null argument throws NullPointerException.
     */
    public static String getProductName(String packageName) {
        if (packageName.equalsIgnoreCase("storage.manager.ora")) {
            return "Sweeper";
        }
        if (packageName.equalsIgnoreCase("antivirus.security.clean.master.battery.ora")) {
            return "Shield";
        }
        if (packageName.equalsIgnoreCase("phone.clean.master.battery.antivirus.ora")) {
            return "Toolbox";
        }
        if (packageName.equalsIgnoreCase("battery.clean.master.antivirus.ora")) {
            return "PowerKeeper";
        }
        return null;
    }

    /**
     * Starts an explicit component inside the target package. If no such activity exists,
     * startActivity throws ActivityNotFoundException, which is not caught here, so neither the
     * event nor finish runs.
     */
    public final void openTargetApp() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this.targetPackage, "ora.lib.main.ui.activity.LandingActivity"));
        startActivity(intent);
        AnalyticsTracker.getInstance().logEvent("OTH_StartTargetApp", null);
        finish();
    }
}
