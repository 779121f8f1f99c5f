/*
 * Builds a component from the factory when invoked: it first calls the owner provider for a
 * LifecycleOwner and passes it to create; the constructor accepts only a
 * NonNullLifecycleOwnerGetter, so that owner is never null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleBoundLazyInvoker implements Function0 {
   public final ComponentFactory factory;
   public final Function0 ownerProvider;

   public LifecycleBoundLazyInvoker(ComponentFactory factory, NonNullLifecycleOwnerGetter ownerProvider) {
      this.factory = factory;
      this.ownerProvider = ownerProvider;
   }

   @Override
   public final Object invoke() {
      return this.factory.create((LifecycleOwner) this.ownerProvider.invoke());
   }
}
