/*
 * Returns the host's default view-model provider factory, asking the host anew on every invoke
 * rather than keeping the first result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryGetter2 implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public DefaultViewModelFactoryGetter2(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
