/*
 * Every invoke hands back the same AssemClass reference stored by the constructor, with no copy or
 * computation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplierThree extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueSupplierThree(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
