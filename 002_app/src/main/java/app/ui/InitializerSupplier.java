/*
 * Runs the initializer held in the holder's AssemVMLazyFactory params and returns its result, or
 * null when no initializer is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitializerSupplier implements Function0 {
   public final LazyValue holder;

   public InitializerSupplier(LazyValue holder) {
      this.holder = holder;
   }

   public final Object invoke() {
      Function0 callback = AssemVMLazyFactory.paramsOf(this.holder).initializer;
      return callback != null ? callback.invoke() : null;
   }
}
