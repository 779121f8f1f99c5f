/*
 * Shared one-argument function whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction26 implements Function1 {
   public static final IdentityFunction26 INSTANCE = new IdentityFunction26();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
