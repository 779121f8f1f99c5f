/*
 * Runs the optional args provider from the held lazy value's parameters and returns its result, or
 * null when the parameters hold no provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderArgsCallbackInvoker implements Function0 {
   public final LazyValue lazy;

   public HolderArgsCallbackInvoker(LazyValue lazy) {
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      Function0<ViewModelArgs> provider = AssemVMLazyFactory.params(this.lazy).argsProvider;
      return provider != null ? provider.invoke() : null;
   }
}
