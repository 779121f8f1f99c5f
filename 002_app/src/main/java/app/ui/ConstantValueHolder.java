/*
 * Holds one AssemClass fixed at construction and returns that same reference each time invoke is
 * called, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueHolder extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueHolder(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
