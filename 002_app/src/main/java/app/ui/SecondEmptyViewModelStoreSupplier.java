/*
 * Returns a freshly built DefaultStateStore on every invoke, so each caller gets its own store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondEmptyViewModelStoreSupplier extends LambdaBase implements Function0 {
   public SecondEmptyViewModelStoreSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
