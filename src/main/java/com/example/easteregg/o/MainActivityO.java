/*
 * Holds two independent activities, each inflating its own fixed layout in onCreate. Point1 is a
 * static nested class, so the system can create it without an instance of MainActivityO.
 */
package com.example.easteregg.o;

import android.app.Activity;
import android.os.Bundle;

import tip.skill.tech.ora.R;

/**
 * Shows the version's logo with its name.
 */
public class MainActivityO extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_o_main);
    }

    /**
     * The point release's screen, opened under the binary name MainActivityO$Point1.
     */
    public static class Point1 extends Activity {
        /**
         * Point1 shares nothing with its outer class apart from the R import.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.android_o_point1_main);
        }
    }
}
