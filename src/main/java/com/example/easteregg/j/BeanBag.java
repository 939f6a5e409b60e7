/*
 * Inflates one fixed layout in onCreate and nothing more: the screen keeps no state, sets no
 * listeners and saves nothing.
 */
package com.example.easteregg.j;

import android.app.Activity;
import android.os.Bundle;

import tip.skill.tech.ora.R;

/**
 * The screen a long press on the Jelly Bean logo opens.
 */
public class BeanBag extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_j_bean_bag);
    }
}
