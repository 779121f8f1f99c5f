/*
 * Asks the held HasDefaultViewModelProviderFactory for its default factory only when invoked, so
 * the result reflects the owner's factory at call time, not construction time.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterB2 implements Function0 {
   public final HasDefaultViewModelProviderFactory factoryOwner;

   public DefaultFactoryGetterB2(HasDefaultViewModelProviderFactory factoryOwner) {
      this.factoryOwner = factoryOwner;
   }

   @Override
   public final Object invoke() {
      return this.factoryOwner.getDefaultViewModelProviderFactory();
   }
}
