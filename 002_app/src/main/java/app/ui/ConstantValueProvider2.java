/*
 * Every invoke hands back the same AssemClass reference stored at construction, without copying it
 * or computing anything new.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantValueProvider2 extends LambdaBase implements Function0 {
   public final AssemClass value;

   public ConstantValueProvider2(AssemClass value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
