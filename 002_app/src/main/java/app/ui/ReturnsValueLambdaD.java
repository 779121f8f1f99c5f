/*
 * Returns the AssemClass passed to the constructor unchanged on every invocation, including null
 * if null was captured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnsValueLambdaD extends AbstractLambda implements Function0 {
   public final AssemClass assem;

   public ReturnsValueLambdaD(AssemClass assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      return this.assem;
   }
}
