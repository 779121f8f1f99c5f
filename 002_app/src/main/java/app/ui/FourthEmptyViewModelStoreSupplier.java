/*
 * Builds a separate DefaultStateStore per invoke; keep the first result if one shared store is
 * needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FourthEmptyViewModelStoreSupplier extends LambdaBase implements Function0 {
   public FourthEmptyViewModelStoreSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
