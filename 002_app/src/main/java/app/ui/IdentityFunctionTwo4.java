/*
 * Returns its one argument exactly as given, null included, without copying or converting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionTwo4 extends LambdaBase implements Function1 {
   public IdentityFunctionTwo4() {
      super(1);
   }

   @Override
   public Object invoke(Object input) {
      return input;
   }
}
