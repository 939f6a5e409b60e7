/*
 * Subclass of c_2, constructed with 0, whose A override returns a fixed key string.
 */
package app.dranetec;

import androidx.activity.result.c_2;

public final class TraceEventCountBackgroundConfig extends c_2 {
    public static TraceEventCountBackgroundConfig instance;

    @Override
    public final String A() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    public TraceEventCountBackgroundConfig() {
        super(0);
    }
}
