// Stand-in for an animation library's value evaluator: the value at a fraction between two.
package animation;

public interface Evaluator {
    Object interpolate(float fraction, Number start, Number stop);
}
