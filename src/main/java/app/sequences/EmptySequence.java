/*
 * A sequence with no elements, shared through EMPTY, whose iterator is the empty iterator.
 */
package app.sequences;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

/** A sequence without elements. */
public final class EmptySequence implements Sequence {
   public static final EmptySequence EMPTY = new EmptySequence();

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }
}
