/*
 * Captures one AssemClass at construction and returns exactly that reference each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnsValueLambdaC extends AbstractLambda implements Function0 {
   public final AssemClass assem;

   public ReturnsValueLambdaC(AssemClass assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      return this.assem;
   }
}
