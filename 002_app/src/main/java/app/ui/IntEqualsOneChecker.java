/*
 * Lazily tests whether the supplier's current number equals 1, calling the supplier anew on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntEqualsOneChecker extends LambdaBase implements Function0 {
   public final Function0<Integer> supplier;

   public IntEqualsOneChecker(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public final Object invoke() {
      boolean isOne;
      // Any Number is accepted: 1.7 truncates to 1 through intValue() and so counts as one.
      if(((Number)supplier.invoke()).intValue() == 1) {
         isOne = true;
      } else {
         isOne = false;
      }

      return Boolean.valueOf(isOne);
   }
}
