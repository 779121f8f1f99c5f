/*
 * Predicate that accepts a string only when it has at least one character, so strings of only
 * spaces pass.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonEmptyPredicate extends Lambda implements Function1<String, Boolean> {
   public NonEmptyPredicate() {
      super(1);
   }

   @Override
   public final Boolean invoke(String line) {
      return line.length() > 0;
   }
}
