/*
 * Returns its single argument unchanged, null included; no copy or conversion is made.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction86 extends LambdaBase implements Function1 {
   public IdentityFunction86() {
      super(1);
   }

   @Override
   public Object invoke(Object input) {
      return input;
   }
}
