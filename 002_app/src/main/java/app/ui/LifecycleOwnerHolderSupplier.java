/*
 * Returns the fragment that HostResolver derives from the owner's current lifecycle owner, read
 * fresh on each invoke rather than captured at construction.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerHolderSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerHolderSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner());
   }
}
