package com.welvelix.common;

import android.app.Activity;

import androidx.lifecycle.b_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.s_2;

import java.util.ArrayList;
import java.util.List;

import app.core.Logger;

/**
 * Lifecycle observer whose callbacks only write debug logs. The constructor is private, so
 * instances come only from inside this class.
 */
public class AppStateController implements b_2 {
    public static final Logger logger = new Logger("AppStateController");
    
    private AppStateController() {
        final List<Class<? extends Activity>> classesOfForegroundAllowBonusChecker = new ArrayList<>();
        final List<Class<? extends Activity>> classesOfForegroundAllowInterstitialAd = new ArrayList<>();
        s_2.D.A.a(AppStateController.this);
    }

    @Override
    public void b(final l_2 owner) {
        logger.debug("No init. Do nothing.");
    }
    
    @Override
    public void k(final l_2 owner) {
        final Activity currentActivity = null;
        logger.debug("App goes to background, current Activity: " + currentActivity);
        if (true) {
            logger.debug("Not inited. Do nothing.");
            return;
        }
    }
}
