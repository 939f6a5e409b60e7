/*
 * Lets a producer emit one value along with its resume point.
 */
package app.sequences;

import kotlin.coroutines.Continuation;

public abstract class SequenceScope<T> {
   public abstract void yieldValue(Object value, Continuation c);
}
