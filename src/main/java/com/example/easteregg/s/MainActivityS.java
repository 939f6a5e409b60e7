/*
 * Reads the logo's drawable into levelDrawable, then posts a TaskRunnable built with this activity
 * onto the logo's queue. The task therefore runs on the main thread once the view is attached,
 * with levelDrawable already set.
 */
package com.example.easteregg.s;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import app.tasks.TaskRunnable;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name. The logo fills from empty once the screen is laid out.
 */
public class MainActivityS extends Activity {
    public Drawable levelDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_s_main);
        ImageView logo = findViewById(R.id.logo);
        this.levelDrawable = logo.getDrawable();
        logo.post(new TaskRunnable(4, this));
    }
}
