/*
 * Checks the sequence helpers: generateSequence with a seed and a next-value function, filterNot
 * with a mapping that returns null for the values it drops, and SequenceBuilderIterator driven by
 * a hand-built suspending block. The last test creates the coroutine itself and assigns it to
 * nextStep, so hasNext and next are exercised without a sequence builder.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class SequencesTest {
    @Test
    public void generatorYieldsSeedThenEachNextValueUntilNull() {
        // The function returns null after 4, so 4 is the last value and the sequence is 1, 2, 3,
        // 4.
        Sequence<Integer> sequence = GeneratorsKt.generateSequence(1, x -> x < 4 ? x + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3, 4), SequencesKt.toList(sequence));
        // A null seed gives an empty sequence.
        assertEquals(Collections.emptyList(), SequencesKt.toList(GeneratorsKt.generateSequence((Integer) null, x -> x)));
    }

    @Test
    public void filterNotKeepsOnlyNonNullResults() {
        Sequence<Integer> numbers = GeneratorsKt.generateSequence(1, x -> x < 6 ? x + 1 : null);
        // Over 1 to 6 the odd numbers map to null and are dropped, which leaves the strings for 2,
        // 4 and 6.
        FilteredSequence evens = SequencesKt.filterNot(numbers, x -> (Integer) x % 2 == 0 ? "even" + x : null);
        assertEquals(Arrays.asList("even2", "even4", "even6"), SequencesKt.toList(evens));
        // A second pass over the same sequence gives the first result again.
        assertEquals("even2", SequencesKt.firstOrNull(evens));
        assertNull(SequencesKt.firstOrNull(SequencesKt.filterNot(numbers, x -> null)));
    }

    @Test
    public void builderIteratorYieldsWhatTheBlockGives() {
        SequenceBuilderIterator<String> iterator = new SequenceBuilderIterator<>();
        // a block that yields one value per resumption: "a", then "b", then finishes
        Function2<SequenceScope<String>, Continuation<Object>, Object> block = new Function2<SequenceScope<String>, Continuation<Object>, Object>() {
            private int step;

            @Override
            public Object invoke(SequenceScope<String> scope, Continuation<Object> continuation) {
                // Yields "a" with a continuation that, when resumed, yields "b" and passes on the
                // block's own continuation; returning COROUTINE_SUSPENDED marks the block as not
                // yet finished.
                scope.yieldValue("a", new Continuation<Object>() {
                    @Override
                    public kotlin.coroutines.CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        scope.yieldValue("b", continuation);
                    }
                });
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        };
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted((Function2) block, iterator, (Continuation) iterator);
        assertTrue(iterator.hasNext());
        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        // Resuming the block's continuation after "b" completes the coroutine, so no value is
        // left.
        assertFalse(iterator.hasNext());
    }
}
