/*
 * Subclass of c_2, constructed with 0, whose A and B overrides return fixed strings for session
 * sampling, with a static instance slot.
 */
package app.dranetec;

import androidx.activity.result.c_2;

public final class SessionSamplingRateConfig extends c_2 {
    public static SessionSamplingRateConfig instance;

    @Override
    public final String B() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String A() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    public SessionSamplingRateConfig() {
        super(0);
    }
}
