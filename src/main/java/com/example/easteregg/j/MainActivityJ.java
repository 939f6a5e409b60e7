/*
 * Inflates the layout, prepares one toast ahead of time and passes the logo's click and long press
 * to dispatcher objects. These are given this activity, which exposes the public toast and
 * logoView fields.
 */
package com.example.easteregg.j;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.LongClickDispatcher;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name. A click shows the name as a toast, a long press opens
 * BeanBag.
 */
public class MainActivityJ extends Activity {
    public Toast toast;
    public ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_j_main);
        // The toast is built once, before any listener exists, so the field is ready when the
        // first click arrives.
        this.toast = Toast.makeText(this, R.string.android_j_version, Toast.LENGTH_SHORT);
        this.logoView = findViewById(R.id.logo);
        // The listeners are attached last, after both fields are assigned, so a dispatcher never
        // sees a null field.
        this.logoView.setOnClickListener(new ClickDispatcher(0, this));
        this.logoView.setOnLongClickListener(new LongClickDispatcher(this, 0));
    }
}
