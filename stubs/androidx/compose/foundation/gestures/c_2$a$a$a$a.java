// Stand-in for the block a Compose transform-gesture caller passes (minified name): a suspend
// function with the transform scope as receiver.
package androidx.compose.foundation.gestures;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface c_2$a$a$a$a extends Function2<Object, Continuation<Object>, Object> {
}
