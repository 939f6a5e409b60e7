/*
 * The activity itself listens for the logo's long press. It starts NekoLand and finishes, so Back
 * from the cat list does not return here.
 */
package com.example.easteregg.n;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name. A long press opens the cat list.
 */
public class MainActivityN extends Activity implements View.OnLongClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_n_main);
        findViewById(R.id.logo).setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        startActivity(new Intent(this, NekoLand.class));
        finish();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
