/*
 * No-argument function that always yields the AssemClass given to its constructor, never a new or
 * different object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnsValueLambdaB extends AbstractLambda implements Function0 {
   public final AssemClass assem;

   public ReturnsValueLambdaB(AssemClass assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      return this.assem;
   }
}
