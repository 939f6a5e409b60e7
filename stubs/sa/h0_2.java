// Stand-in for Crashlytics' report with its session id (Firebase is not served).
package sa;

import java.io.File;

public final class h0_2 {
    private final String sessionId;
    private final File reportFile;

    public h0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public File b() {
        return reportFile;
    }

    public String c() {
        return sessionId;
    }
}
