/*
 * Each invoke calls getDefaultViewModelProviderFactory on the host given at construction and
 * returns that factory directly.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterThree implements Function0 {
   public final HasDefaultViewModelProviderFactory host;

   public DefaultFactoryGetterThree(HasDefaultViewModelProviderFactory host) {
      this.host = host;
   }

   public final Object invoke() {
      return this.host.getDefaultViewModelProviderFactory();
   }
}
