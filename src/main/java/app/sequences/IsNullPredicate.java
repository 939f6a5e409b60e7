/*
 * A single shared one-argument function that returns true exactly when its argument is null.
 */
package app.sequences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
   public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

   @Override
   public final Object invoke(Object value) {
      return value == null;
   }

   public IsNullPredicate(int arity) {
      super(arity);
   }
}
