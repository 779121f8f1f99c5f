/*
 * Shared one-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction34 implements Function1 {
   public static final IdentityFunction34 INSTANCE = new IdentityFunction34();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
