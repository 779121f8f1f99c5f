/*
 * Runs the factoryCallback in the holder's AssemVMLazyFactory params and returns its result, or
 * null if that callback is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FactoryCallbackSupplier implements Function0 {
   public final LazyValue holder;

   public FactoryCallbackSupplier(LazyValue holder) {
      this.holder = holder;
   }

   public final Object invoke() {
      Function0 callback = AssemVMLazyFactory.paramsOf(this.holder).factoryCallback;
      return callback != null ? callback.invoke() : null;
   }
}
