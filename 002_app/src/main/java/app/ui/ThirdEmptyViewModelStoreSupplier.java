/*
 * Each call to invoke constructs and returns a new DefaultStateStore; nothing is cached between
 * calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThirdEmptyViewModelStoreSupplier extends LambdaBase implements Function0 {
   public ThirdEmptyViewModelStoreSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
