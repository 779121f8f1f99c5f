/*
 * Returns, when invoked, the default factory stored in the parameters that
 * AssemVMLazyFactory.params gives for the held lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderDefaultFactoryGetter implements Function0 {
   public final LazyValue lazy;

   public HolderDefaultFactoryGetter(LazyValue lazy) {
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      return AssemVMLazyFactory.params(this.lazy).defaultFactory;
   }
}
