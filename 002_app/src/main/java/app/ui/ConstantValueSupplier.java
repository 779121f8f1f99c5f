/*
 * Returns the AssemClass given at construction on every invoke, unchanged; a null value passed in
 * comes back as null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplier extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueSupplier(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
