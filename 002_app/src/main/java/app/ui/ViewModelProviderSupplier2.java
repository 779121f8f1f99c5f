/*
 * Returns the provider field of the holder's AssemVMLazyFactory params, looked up again each time
 * invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderSupplier2 implements Function0 {
   public final LazyValue holder;

   public ViewModelProviderSupplier2(LazyValue holder) {
      this.holder = holder;
   }

   public final Object invoke() {
      return AssemVMLazyFactory.paramsOf(this.holder).provider;
   }
}
