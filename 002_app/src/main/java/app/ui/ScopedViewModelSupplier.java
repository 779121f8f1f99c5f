/*
 * Gets a lifecycle owner from the supplied NonNullLifecycleOwnerSupplier and passes it to the
 * ComponentFactory's create method, returning what that builds.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopedViewModelSupplier implements Function0 {
   public final Function0 lifecycleOwnerSupplier;
   public final ComponentFactory scopeResolver;

   public ScopedViewModelSupplier(ComponentFactory scopeResolver, NonNullLifecycleOwnerSupplier lifecycleOwnerSupplier) {
      this.scopeResolver = scopeResolver;
      this.lifecycleOwnerSupplier = lifecycleOwnerSupplier;
   }

   public final Object invoke() {
      // The owner supplier runs first, so a null owner throws before create is ever called.
      return this.scopeResolver.create((LifecycleOwner)this.lifecycleOwnerSupplier.invoke());
   }
}
