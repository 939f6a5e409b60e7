/*
 * Sequence helpers: filterNot maps elements and keeps the non-null results, firstOrNull takes the
 * first kept element, and toList gathers any sequence.
 */
package app.sequences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public class SequencesKt extends SequencesBase {
   public static Object firstOrNull(FilteredSequence source) {
      FilteredIterator iterator = new FilteredIterator(source);
      // Kept elements are never null, so a null return only means none passed.
      if (!iterator.hasNext()) {
         return null;
      }
      return iterator.next();
   }

   public static FilteredSequence filterNot(Sequence source, Function1 transform) {
      TransformingSequence tse = new TransformingSequence<>(source, transform);
      return new FilteredSequence<>(tse);
   }

   /**
    * Picks the list form by peeking: no elements gives the shared empty list, one gives a
    * single-element list, more give an ArrayList. E.g. [a, b] reads a, sees b, then adds both.
    */
   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      Iterator<? extends T> iterator = sequence.iterator();
      List<T> result;
      if (!iterator.hasNext()) {
         result = EmptyList.INSTANCE;
      } else {
         T element = iterator.next();
         if (!iterator.hasNext()) {
            result = CollectionsKt.listOf(element);
         } else {
            ArrayList<T> list = new ArrayList<>();

            while (true) {
               list.add(element);
               if (!iterator.hasNext()) {
                  result = list;
                  break;
               }

               element = iterator.next();
            }
         }
      }

      return result;
   }
}
