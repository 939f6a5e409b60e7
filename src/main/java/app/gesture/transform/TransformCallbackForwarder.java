/*
 * Adapts TransformCallback to the state's three-argument function, reordering the arguments to
 * angle, wrapped pan, then scale.
 */
package app.gesture.transform;

public final class TransformCallbackForwarder implements TransformCallback {

    public final TransformableState state;

    public TransformCallbackForwarder(TransformableState state) {
        this.state = state;
    }

    @Override
    public final void onTransform(float angle, float scale, long pan) {
        state.onTransformCallback.invoke(Float.valueOf(angle), new r0.c_2(pan), Float.valueOf(scale));
    }
}
