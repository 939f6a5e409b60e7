/*
 * Holds the locals of a suspending zoom-detection routine across its suspension points, one field
 * per local, so the routine can resume mid-way. invokeSuspend stores the value it is resumed with,
 * marks the label and re-enters the routine, passing itself as the continuation.
 */
package app.gesture.transform;

import y0.m_2;

// Continuation state of the suspended detectZoom call
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "androidx.compose.foundation.gestures.TransformableKt", f = "Transformable.kt", l = {216, 218, 262}, m = "detectZoom")
public final class DetectZoomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public boolean isFirstEvent;
    public int label;
    public y0.c_2 pointerInput;
    public df.e_2 scope;
    public kotlin.jvm.functions.Function1 zoomCallback;
    public m_2 transformEvent;
    public int pressedCount;
    public int changedCount;
    public int pointerCount;
    public long previousCentroid;
    public float initialZoom;
    public float accumulatedZoom;
    public float accumulatedRotation;
    public Object result;

    public DetectZoomContinuation() {
        super(null);
        throw null;
    }

    public DetectZoomContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumption, so the routine can reuse this state
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.b_2.a(null, false, null, null, this);
    }

}
