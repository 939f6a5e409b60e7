package app.sequences;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

/** A sequence that lazily keeps the source elements whose null check equals {@code sendWhen}. */
public final class FilteredSequence<T> implements Sequence<T> {
   public final Sequence<T> source;
   public final boolean sendWhen;
   public final Function1<T, Boolean> predicate;

   /**
    * Always filters with the null check and sendWhen false, so only the non-null elements of the
    * wrapped sequence are kept.
    */
   public FilteredSequence(TransformingSequence sequence) {
      IsNullPredicate isNull = IsNullPredicate.INSTANCE;
      this.source = sequence;
      this.sendWhen = false;
      this.predicate = (Function1<T, Boolean>) isNull;
   }

   @Override
   public final Iterator<T> iterator() {
      return new FilteredIterator(this);
   }
}
