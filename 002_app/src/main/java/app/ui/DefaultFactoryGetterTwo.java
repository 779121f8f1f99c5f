/*
 * Fetches the host's default view-model provider factory when invoke runs, so the value is never
 * fixed at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterTwo implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public DefaultFactoryGetterTwo(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
