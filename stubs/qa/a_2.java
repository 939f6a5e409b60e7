// Stand-in for Crashlytics' analytics event receiver (Firebase is not served).
package qa;

import android.os.Bundle;

public interface a_2 {
    void b(Bundle event);
}
