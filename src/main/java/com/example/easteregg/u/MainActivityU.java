/*
 * Sets the android_u_main layout as this activity's content when the activity is created, and does
 * nothing else.
 */
package com.example.easteregg.u;

import android.app.Activity;
import android.os.Bundle;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name.
 */
public class MainActivityU extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_u_main);
    }
}
