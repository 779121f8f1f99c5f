/*
 * Shared one-argument function that hands back its argument as is, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform9 implements Function1 {
   public static final IdentityTransform9 INSTANCE = new IdentityTransform9();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
