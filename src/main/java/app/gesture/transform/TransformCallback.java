/*
 * Single-method callback taking angle, scale and a packed pan for each step.
 */
package app.gesture.transform;

public interface TransformCallback {
    public abstract void onTransform(float angleDegrees, float scaleFactor, long pan);
}
