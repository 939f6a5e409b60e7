/** Stand-in for the Crashlytics file store (not served here): the folder its marker files go in. */
package crash;

import java.io.File;

public final class CrashFileStore {
    public final File directory;

    public CrashFileStore(File directory) {
        this.directory = directory;
    }
}
