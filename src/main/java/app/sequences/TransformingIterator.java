/*
 * Maps source elements one at a time as they are read; hasNext only asks the source, so nothing is
 * transformed before next.
 */
package app.sequences;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class TransformingIterator<T, R> implements Iterator<R>, KMappedMarker {
   public final Iterator<T> iterator;
   public final TransformingSequence<T, R> sequence;

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   public TransformingIterator(TransformingSequence<T, R> transformingSequence) {
      this.sequence = transformingSequence;
      // Each iterator asks the source for its own iterator.
      this.iterator = (this.sequence.source).iterator();
   }

   @Override
   public final R next() {
      // The transformer runs on every call, and its results are not cached.
      return ((this.sequence.transformer)).invoke(this.iterator.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
