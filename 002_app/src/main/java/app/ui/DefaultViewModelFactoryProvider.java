/*
 * Each invoke calls getDefaultViewModelProviderFactory on the stored host, so any change in the
 * host's factory shows up on the next call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public DefaultViewModelFactoryProvider(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
