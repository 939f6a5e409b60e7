/*
 * Holds the transform callback and the objects a transform session uses, and runs each transform
 * block inside a coroutine scope through TransformMutation tagged UserInput. Its forwarder exposes
 * the callback through the TransformCallback interface.
 */
package app.gesture.transform;

import a0.o1_2;

import androidx.compose.foundation.gestures.c_2$a$a$a;
import androidx.compose.foundation.gestures.c_2$a$a$a$a;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;

import t.b_2;
import t.d_2;

public final class TransformableState implements TransformScope {

    public final Function3<Float, r0.c_2, Float, Unit> onTransformCallback;
    public final TransformCallbackForwarder callbackForwarder;
    public final d_2 mutatorMutex = new d_2();
    public final o1_2 isTransformInProgress = w9.c_2.o0(Boolean.FALSE);

    public TransformableState(ZoomCallbackWrapper callbackWrapper) {
        this.onTransformCallback = callbackWrapper;
        this.callbackForwarder = new TransformCallbackForwarder(this);
    }

    @Override
    public final Object transform(c_2$a$a$a$a transformBlock, c_2$a$a$a continuation) {
        Object result = CoroutineScopeKt.coroutineScope(new TransformMutation(this, b_2.UserInput, transformBlock, null), continuation);
        // The suspension marker is passed up so the caller suspends too; otherwise completion is
        // reported as Unit, whatever the block returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
