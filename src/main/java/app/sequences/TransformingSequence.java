/*
 * A lazy mapped view of a source sequence: each iterator call asks the source for an iterator and
 * transforms elements as they are read.
 */
package app.sequences;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
   public final Sequence<T> source;
   public final Function1<T, R> transformer;

   public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
      // The casts only drop the wildcards; they aren't checked at runtime.
      this.source = (Sequence<T>) sequence;
      this.transformer = (Function1<T, R>) transformer;
   }

   @Override
   public final Iterator<R> iterator() {
      return new TransformingIterator<T, R>(this);
   }
}
