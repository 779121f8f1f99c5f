/*
 * Shared stateless projection that hands back its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityProjection implements Function1 {
   public static final IdentityProjection INSTANCE = new IdentityProjection();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
