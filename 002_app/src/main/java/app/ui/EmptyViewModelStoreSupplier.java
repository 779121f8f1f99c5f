/*
 * Supplies a new DefaultStateStore on every invoke; no instance is cached or shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyViewModelStoreSupplier extends LambdaBase implements Function0 {
   public EmptyViewModelStoreSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
