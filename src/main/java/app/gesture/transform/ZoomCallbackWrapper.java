/*
 * Three-argument function that unboxes its arguments, rewraps them unchanged and forwards them to
 * the function the held state currently returns, then returns Unit.
 */
package app.gesture.transform;

import a0.g3_2;
import a0.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ZoomCallbackWrapper extends Lambda implements Function3 {

    public final g3_2<Function3<Float, r0.c_2, Float, Unit>> callback;

    public ZoomCallbackWrapper(i1_2 callbackState) {
        super(3);
        this.callback = callbackState;
    }

    @Override
    public final Object invoke(Object first, Object offset, Object last) {
        float floatValue = ((Number) first).floatValue();
        long packedOffset = ((r0.c_2) offset).a;
        float floatValue2 = ((Number) last).floatValue();
        // getValue is read on every call, so a newly stored function is used from the next call on
        // without rebuilding the wrapper.
        this.callback.getValue().invoke(Float.valueOf(floatValue), new r0.c_2(packedOffset), Float.valueOf(floatValue2));
        return Unit.INSTANCE;
    }

}
