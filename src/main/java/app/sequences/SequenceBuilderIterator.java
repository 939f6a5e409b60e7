/*
 * Drives a suspended producer as an iterator. hasNext resumes the stored continuation until the
 * producer yields a value or completes, and next hands out the buffered value. A yield reaches
 * yieldValue, and resumeWith, called when this object is resumed as the producer's continuation,
 * marks the end.
 */
package app.sequences;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.NoSuchElementException;

import intrinsics.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class SequenceBuilderIterator<T> extends SequenceScope<T> implements Iterator<T>, Continuation<Unit>, KMappedMarker {
   public int state;
   public T nextValue;
   public Continuation<? super Unit> nextStep;

   @Override
   public final void yieldValue(Object value, Continuation c) {
      this.nextValue = (T) value;
      this.state = 3;
      this.nextStep = c;
      DebugProbesKt.probeCoroutineSuspended(c);
   }

   /**
    * State 4 means the producer finished and 5 that a resume was left incomplete; any other number
    * is reported as is.
    */
   public final RuntimeException exceptionForState() {
      RuntimeException t;
      switch (this.state) {
         case 4:
            t = new NoSuchElementException();
            break;
         case 5:
            t = new IllegalStateException("Iterator has failed.");
            break;
         default:
            t = new IllegalStateException("Unexpected state of the iterator: " + this.state);
      }

      return t;
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final boolean hasNext() {
      int currentState;
      while (true) {
         currentState = this.state;
         if (this.state != 0) {
            break;
         }

         // State 5 is set before resuming so a producer that throws leaves the iterator failed; a
         // normal resume replaces it with 3 or 4.
         this.state = 5;
         Continuation<? super Unit> step = this.nextStep;
         Intrinsics.checkNotNull(step);
         // Clearing the field first means this step can't be resumed from it a second time.
         this.nextStep = null;
         step.resumeWith(Unit.INSTANCE);
      }

      boolean result;
      if (currentState != 1) {
         if (currentState != 2 && currentState != 3) {
            if (currentState != 4) {
               throw this.exceptionForState();
            }

            result = false;
         } else {
            result = true;
         }
      } else {
         Intrinsics.checkNotNull(null);
         throw null;
      }

      return result;
   }

   @Override
   public final T next() {
      int currentState = this.state;
      // In states 0 and 1 nothing is buffered, so hasNext advances the producer and next runs
      // again.
      if (this.state != 0 && this.state != 1) {
         if (currentState == 2) {
            this.state = 1;
            Intrinsics.checkNotNull(null);
            throw null;
         } else if (currentState != 3) {
            throw this.exceptionForState();
         } else {
            // Going back to state 0 makes the following hasNext resume the producer; the buffer is
            // cleared.
            this.state = 0;
            T value = this.nextValue;
            this.nextValue = null;
            return value;
         }
      } else if (this.hasNext()) {
         return this.next();
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void resumeWith(Object result) {
      Intrinsics.throwOnFailure(result);
      // State 4 makes hasNext return false and next throw NoSuchElementException.
      this.state = 4;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
