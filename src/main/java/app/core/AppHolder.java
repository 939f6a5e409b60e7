/*
 * Holds the running Application in a static field, assigned in BaseApplication.onCreate.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppHolder {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
}
