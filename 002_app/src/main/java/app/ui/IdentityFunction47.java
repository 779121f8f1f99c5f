/*
 * Shared stateless function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction47 implements Function1 {
   public static final IdentityFunction47 INSTANCE = new IdentityFunction47();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
