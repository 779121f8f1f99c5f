/*
 * Runs the optional host provider from the held lazy value's parameters and returns the
 * AbilityHost it gives, or null when none was set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderHostCallbackInvoker implements Function0 {
   public final LazyValue lazy;

   public HolderHostCallbackInvoker(LazyValue lazy) {
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      Function0<AbilityHost> provider = AssemVMLazyFactory.params(this.lazy).hostProvider;
      return provider != null ? provider.invoke() : null;
   }
}
