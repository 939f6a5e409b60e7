/*
 * Contract for running a transform block as a suspending call with an explicit continuation.
 */
package app.gesture.transform;

import androidx.compose.foundation.gestures.c_2$a$a$a;
import androidx.compose.foundation.gestures.c_2$a$a$a$a;

public interface TransformScope {
    public abstract Object transform(c_2$a$a$a$a transformBlock, c_2$a$a$a continuation);
}
