/*
 * Reads the factoryCallback from the owner's AssemVMLazyFactory params and returns what it
 * produces, or null when no callback is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyProviderFactory implements Function0 {
   public final LazyValue owner;

   public LazyProviderFactory(LazyValue owner) {
      this.owner = owner;
   }

   public final Object invoke() {
      Function0 callback = AssemVMLazyFactory.paramsOf(this.owner).factoryCallback;
      return callback != null ? callback.invoke() : null;
   }
}
