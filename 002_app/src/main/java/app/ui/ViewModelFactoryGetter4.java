/*
 * Defers to the host's getDefaultViewModelProviderFactory, so the factory is fetched from the host
 * each time invoke runs, not at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter4 implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public ViewModelFactoryGetter4(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
