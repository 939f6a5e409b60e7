/*
 * Inflates one fixed layout in onCreate and nothing more: the screen keeps no state, sets no
 * listeners and saves nothing.
 */
package com.example.easteregg.h;

import android.app.Activity;
import android.os.Bundle;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name.
 */
public class MainActivityH extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_h_main);
    }
}
