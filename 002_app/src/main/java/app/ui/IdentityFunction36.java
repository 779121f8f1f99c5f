/*
 * Shared stateless function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction36 implements Function1 {
   public static final IdentityFunction36 INSTANCE = new IdentityFunction36();

   public final Object invoke(Object value) {
      return value;
   }
}
