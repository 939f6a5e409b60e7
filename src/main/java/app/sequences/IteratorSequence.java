/*
 * Presents an existing iterator as a sequence; every iterator call returns that same iterator, so
 * all walks share its position.
 */
package app.sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {
   public final Iterator iterator;

   public IteratorSequence(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final Iterator<Object> iterator() {
      return this.iterator;
   }
}
