/*
 * Looks up the owner's default view model factory on each invocation instead of storing it, so a
 * factory the owner supplies later is still the one returned.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterC2 implements Function0 {
   public final HasDefaultViewModelProviderFactory factoryOwner;

   public DefaultFactoryGetterC2(HasDefaultViewModelProviderFactory factoryOwner) {
      this.factoryOwner = factoryOwner;
   }

   @Override
   public final Object invoke() {
      return this.factoryOwner.getDefaultViewModelProviderFactory();
   }
}
