/*
 * Returns the stored host's default view-model provider factory, asking the host on each invoke
 * instead of caching it.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterOne implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public DefaultFactoryGetterOne(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
