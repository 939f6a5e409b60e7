/*
 * Finds the overlay view, then posts a TaskRunnable built with this activity on the overlay's own
 * queue, delayed by 1000 ms.
 */
package com.example.easteregg.t;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.tasks.TaskRunnable;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name under an overlay that goes away after a second.
 */
public class MainActivityT extends Activity {
    public View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_t_main);
        this.overlayView = findViewById(R.id.overlay);
        // The runnable is given this activity, and overlayView is assigned before the post, so the
        // field is set when the task runs.
        this.overlayView.postDelayed(new TaskRunnable(5, this), 1000);
    }
}
