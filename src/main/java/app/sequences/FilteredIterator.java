/*
 * Filters a source lazily: hasNext or next pulls source elements until one passes and buffers it,
 * so the two calls may come in any order and each source element is tested once.
 */
package app.sequences;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator<T> implements Iterator<T>, KMappedMarker {
   public T nextItem;
   public final FilteredSequence<T> sequence;
   public final Iterator<T> iterator;
   // -1: not computed yet, 0: no more elements, 1: nextItem is ready
   public int state;

   public FilteredIterator(FilteredSequence<T> filteredSequence) {
      this.sequence = filteredSequence;
      this.iterator = filteredSequence.source.iterator();
      this.state = -1;
   }

   /**
    * Stops at the first element whose predicate result equals sendWhen, and otherwise marks the
    * end. E.g. the null check with sendWhen false over [null, "a"] skips null and buffers "a".
    */
   public final void calcNext() {
      while (true) {
         if (this.iterator.hasNext()) {
            T element = this.iterator.next();
            FilteredSequence<T> filteredSequence = this.sequence;
            if (((Boolean) filteredSequence.predicate.invoke(element)).booleanValue()
                  == filteredSequence.sendWhen) {
               this.nextItem = element;
               this.state = 1;
               break;
            }

            continue;
         }

         this.state = 0;
         break;
      }
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.calcNext();
      }

      boolean result;
      if (this.state == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final T next() {
      // next works without a prior hasNext by filling the buffer itself.
      if (this.state == -1) {
         this.calcNext();
      }

      if (this.state == 0) {
         throw new NoSuchElementException();
      } else {
         T item = this.nextItem;
         // Resetting to -1 makes the next call fetch a new element instead of repeating this one.
         this.nextItem = null;
         this.state = -1;
         return item;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
