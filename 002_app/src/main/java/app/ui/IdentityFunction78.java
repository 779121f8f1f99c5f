/*
 * One-argument function returning its argument unchanged, null included, with no copying.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction78 extends AbstractLambda implements Function1 {
   public IdentityFunction78() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
