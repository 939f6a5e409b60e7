/*
 * Creates a sequence that starts at a seed and derives each later element with nextFunction; a
 * null seed gives the shared empty sequence.
 */
package app.sequences;

import com.google.android.gms.internal.measurement.SequenceBuilders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public class GeneratorsKt extends SequenceBuilders {
   public static <T> Sequence<T> generateSequence(T seedFunction, Function1<? super T, ? extends T> nextFunction) {
      // supplies the seed as the first element
      final class SeedFunction extends Lambda<T> implements Function0<T> {
         public SeedFunction() {
            super(0);
         }

         @Override
         public final T invoke() {
            return seedFunction;
         }
      }
      // The seed is wrapped as a zero-argument function, the form GeneratorSequence takes for its
      // first element.
      return seedFunction == null ? (Sequence) EmptySequence.EMPTY : (Sequence) (new GeneratorSequence<>(new SeedFunction(), nextFunction));
   }
}
