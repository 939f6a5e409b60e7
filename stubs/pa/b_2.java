// Stand-in for Crashlytics' native component proxy (Firebase is not served): holds the component
// once it is available.
package pa;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
