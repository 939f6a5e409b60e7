/*
 * Dialog-style screen that fades in, shows a got-it button and ignores back presses.
 */
package ora.tips.appenable;

import android.os.Bundle;
import android.widget.Button;

import app.ui.ViewClickListener;
import tip.skill.tech.ora.R;
import base.BaseActivity;

public class AppEnableGuideDialogActivity extends BaseActivity {
    public static final int NO_ANIMATION = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fade-in applies only to the entering activity; zero gives the exiting side no
        // animation.
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_app_enable_guide_dialog);
        ((Button) findViewById(R.id.btn_got_it)).setOnClickListener(new ViewClickListener(5, this));
        getOnBackPressedDispatcher().addCallback(this, new GuideBackCallback(true));
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so the zero transitions replace the default closing animation.
        overridePendingTransition(0, 0);
    }
}
