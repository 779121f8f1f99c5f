/*
 * Wraps an AssemClass in a no-argument function that returns the same captured instance on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnsValueLambdaA extends AbstractLambda implements Function0 {
   public final AssemClass assem;

   public ReturnsValueLambdaA(AssemClass assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      return this.assem;
   }
}
