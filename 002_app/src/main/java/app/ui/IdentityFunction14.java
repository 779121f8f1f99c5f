/*
 * Shared Function1 singleton that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction14 implements Function1 {
   public static final IdentityFunction14 INSTANCE = new IdentityFunction14();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
