/*
 * It declares only iterator; implementations such as GeneratorSequence supply the values.
 */
package app.sequences;

import java.util.Iterator;

/** Values that are produced one by one, when iterated. */
public interface Sequence<T> {
   Iterator<T> iterator();
}
