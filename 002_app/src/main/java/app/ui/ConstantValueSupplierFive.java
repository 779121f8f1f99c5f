/*
 * Returns the AssemClass captured by the constructor on each invoke; the field is final, so the
 * result never changes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplierFive extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueSupplierFive(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
