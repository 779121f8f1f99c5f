/*
 * Defers asking the HasDefaultViewModelProviderFactory for its default factory until invoked, so
 * each call returns the factory the owner reports at that moment rather than one captured at
 * construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterA2 implements Function0 {
   public final HasDefaultViewModelProviderFactory factoryOwner;

   public DefaultFactoryGetterA2(HasDefaultViewModelProviderFactory factoryOwner) {
      this.factoryOwner = factoryOwner;
   }

   @Override
   public final Object invoke() {
      return this.factoryOwner.getDefaultViewModelProviderFactory();
   }
}
