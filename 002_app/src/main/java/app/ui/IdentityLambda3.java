/*
 * One-argument lambda that returns its input unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda3 extends LambdaBase implements Function1 {
   public IdentityLambda3() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
