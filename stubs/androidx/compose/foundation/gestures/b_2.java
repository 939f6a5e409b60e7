// Stand-in for Compose foundation's detectZoom gesture function (minified name). Without Compose
// no pointer events arrive, so a resumed detection ends at once.
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    public static Object a(y0.c_2 scope, boolean panZoomLock, df.e_2 coroutineScope, Function1 onZoom,
            Continuation continuation) {
        return Unit.INSTANCE;
    }
}
