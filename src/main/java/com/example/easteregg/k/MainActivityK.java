/*
 * Inflates the layout and gives the logo's long press to a LongClickDispatcher built with this
 * activity and 1; MainActivityJ builds the same dispatcher with 0.
 */
package com.example.easteregg.k;

import android.app.Activity;
import android.os.Bundle;

import app.ui.listeners.LongClickDispatcher;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name. A long press opens DessertCase.
 */
public class MainActivityK extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_k_main);
        findViewById(R.id.logo).setOnLongClickListener(new LongClickDispatcher(this, 1));
    }
}
