// Stand-in for the continuation class of a Compose transform-gesture caller (minified name):
// the continuation that TransformableState.transform receives.
package androidx.compose.foundation.gestures;

import kotlin.coroutines.Continuation;

public interface c_2$a$a$a extends Continuation<Object> {
}
