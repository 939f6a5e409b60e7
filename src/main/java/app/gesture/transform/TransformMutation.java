/*
 * Packages one transform call as a two-argument function. invoke does not use its scope argument;
 * it passes the state's callback forwarder, the stored priority and the block to the state's
 * mutator mutex, and returns whatever mutateWith returns.
 */
package app.gesture.transform;

import androidx.compose.foundation.gestures.c_2$a$a$a$a;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import t.b_2;

/**
 * The body of TransformableState.transform: runs the transform block through the state's mutator
 * mutex, with the state's callback forwarder as the block's receiver.
 */
public final class TransformMutation implements Function2<Object, Continuation<Object>, Object> {
    public final TransformableState state;
    public final b_2 priority;
    public final c_2$a$a$a$a block;

    public TransformMutation(TransformableState state, b_2 priority, c_2$a$a$a$a block, Continuation<Object> completion) {
        this.state = state;
        this.priority = priority;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return state.mutatorMutex.mutateWith(state.callbackForwarder, priority, block, continuation);
    }
}
