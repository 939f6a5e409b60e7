/*
 * Subclass of c_2, constructed with 0, whose A override returns a fixed key string.
 */
package app.dranetec;

import androidx.activity.result.c_2;

public final class TraceEventCountForegroundConfig extends c_2 {
    public static TraceEventCountForegroundConfig instance;

    @Override
    public final String A() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    public TraceEventCountForegroundConfig() {
        super(0);
    }
}
