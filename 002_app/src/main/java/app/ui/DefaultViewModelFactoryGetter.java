/*
 * Lazily supplies the default ViewModelProvider.Factory of the owner captured at construction,
 * asking the owner again on every invoke.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryGetter implements Function0 {
   public final HasDefaultViewModelProviderFactory owner;

   public DefaultViewModelFactoryGetter(HasDefaultViewModelProviderFactory owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }
}
