/*
 * Returns the default ViewModelProvider.Factory of the owner given at construction. The owner is
 * asked on every invoke, and no factory is cached here.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider52 implements Function0<ViewModelProvider.Factory> {
   public final HasDefaultViewModelProviderFactory owner;

   public ViewModelFactoryProvider52(HasDefaultViewModelProviderFactory owner) {
      this.owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.owner.getDefaultViewModelProviderFactory();
   }
}
