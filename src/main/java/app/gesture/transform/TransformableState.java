package app.gesture.transform;

import a0.o1_2;

import androidx.compose.foundation.gestures.c_2$a$a$a;
import androidx.compose.foundation.gestures.c_2$a$a$a$a;

import bf.f0_2;

import qe.q_2;

import t.b_2;
import t.d_2;

public final class TransformableState implements TransformScope {

    public final q_2<Float, r0.c_2, Float, fe.j_2> onTransformCallback;
    public final TransformCallbackForwarder callbackForwarder;
    public final d_2 mutatorMutex = new d_2();
    /**
     * Starts false.
     */
    public final o1_2 isTransformInProgress = w9.c_2.o0(Boolean.FALSE);

    public TransformableState(ZoomCallbackWrapper callbackWrapper) {
        this.onTransformCallback = callbackWrapper;
        this.callbackForwarder = new TransformCallbackForwarder(this);
    }

    @Override
    public final Object transform(c_2$a$a$a$a transformBlock, c_2$a$a$a continuation) {
        // Runs the transform block as a mutation with UserInput priority.
        Object result = f0_2.b(new TransformMutation(this, b_2.UserInput, transformBlock, null), continuation);
        // The suspension marker goes back unchanged so the caller is resumed later; on completion
        // the mutation's own result is discarded.
        if (result == je.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return fe.j_2.a;
    }

}
