/*
 * Holds one AssemClass set at construction and returns that same reference each time invoke is
 * called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplierFour extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueSupplierFour(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
