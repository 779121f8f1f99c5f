/*
 * Returns the factory field of the parameters that AssemVMLazyFactory.params gives for the held
 * lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderFactoryGetter implements Function0 {
   public final LazyValue lazy;

   public HolderFactoryGetter(LazyValue lazy) {
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      return AssemVMLazyFactory.params(this.lazy).factory;
   }
}
