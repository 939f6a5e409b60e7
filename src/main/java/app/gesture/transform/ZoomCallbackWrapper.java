package app.gesture.transform;

import a0.g3_2;
import a0.i1_2;

import qe.q_2;

public final class ZoomCallbackWrapper extends re.k_2 implements q_2 {

    public final g3_2<q_2<Float, r0.c_2, Float, fe.j_2>> callback;

    public ZoomCallbackWrapper(i1_2 callbackState) {
        // Takes three arguments.
        super(3);
        this.callback = callbackState;
    }

    @Override
    public final Object d(Object first, Object offset, Object last) {
        float floatValue = ((Number) first).floatValue();
        long packedOffset = ((r0.c_2) offset).a;
        float floatValue2 = ((Number) last).floatValue();
        // The callback is read from the state on every call, so a replaced callback takes effect
        // without recreating this wrapper.
        this.callback.getValue().d(Float.valueOf(floatValue), new r0.c_2(packedOffset), Float.valueOf(floatValue2));
        return fe.j_2.a;
    }

}
