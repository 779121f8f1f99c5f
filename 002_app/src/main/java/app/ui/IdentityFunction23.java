/*
 * Stateless singleton Function1 that hands back exactly the value it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction23 implements Function1 {
   public static final IdentityFunction23 INSTANCE = new IdentityFunction23();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
