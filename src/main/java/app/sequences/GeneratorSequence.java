/*
 * Produces a chain of values lazily. Each iterator call starts a fresh GeneratorIterator, which
 * calls getInitialValue once and then getNextValue on each previous value, and only when hasNext
 * or next needs the value. Iterating the sequence a second time runs both functions again from the
 * start.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The first value comes from getInitialValue, each later one from getNextValue applied to the
 * value before it; the sequence ends at the first null.
 */
public final class GeneratorSequence<T> implements Sequence<T> {
   public final Function0<T> getInitialValue;
   public final Function1<? super T, ? extends T> getNextValue;

   public GeneratorSequence(Function0<T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
      this.getInitialValue = getInitialValue;
      this.getNextValue = getNextValue;
   }

   @Override
   public final Iterator<T> iterator() {
      return new GeneratorIterator();
   }

   private final class GeneratorIterator implements Iterator<T>, KMappedMarker {
      // -2: first value not computed, -1: next value not computed, 0: finished, 1: nextItem ready
      private int state = -2;
      private T nextItem;

      /**
       * While state is -2 the initial value is fetched; later calls feed the previous item to
       * getNextValue. A null result sets state 0 for good, because only a negative state triggers
       * calcNext. Example: initial 1 and next x -> x < 3 ? x + 1 : null yield 1, 2, 3, then the
       * sequence ends.
       */
      private void calcNext() {
         nextItem = state == -2 ? getInitialValue.invoke() : getNextValue.invoke(nextItem);
         state = nextItem == null ? 0 : 1;
      }

      @Override
      public boolean hasNext() {
         if (state < 0) {
            calcNext();
         }
         return state == 1;
      }

      @Override
      public T next() {
         if (state < 0) {
            calcNext();
         }
         if (state == 0) {
            throw new NoSuchElementException();
         }
         // Setting -1 defers computing the following value until the next hasNext or next call.
         state = -1;
         return nextItem;
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
