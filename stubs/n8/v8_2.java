// Stand-in for gms measurement's upload handler (not served): logs the outcome of an upload.
package n8;

import android.util.Log;

public class v8_2 {
    public void w(boolean finished, int status, Throwable error, byte[] content) {
        Log.d("FA", "Upload finished: " + finished + ", status " + status + (error == null ? "" : ", error " + error));
    }
}
