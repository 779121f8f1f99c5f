/*
 * Returns the AssemClass fixed at construction on every invoke, unchanged; a null value given in
 * is returned as null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplierTwo extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueSupplierTwo(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
