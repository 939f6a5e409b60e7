// Stand-in for Firebase Performance's log-source configuration flag (Firebase is not served): its
// device-cache and Remote Config keys, and the log source names by Remote Config value (none are
// known here, so a remote value never picks one).
package dranetec;

import androidx.activity.result.c_2;

import java.util.HashMap;
import java.util.Map;

public final class LogSourceFlag extends c_2 {
    public static LogSourceFlag instance;
    public static final Map<Long, String> logSources = new HashMap<>();

    public LogSourceFlag() {
        super(0);
    }

    @Override
    public String A() {
        return "com.google.firebase.perf.LogSourceName";
    }

    @Override
    public String B() {
        return "fpr_log_source";
    }
}
