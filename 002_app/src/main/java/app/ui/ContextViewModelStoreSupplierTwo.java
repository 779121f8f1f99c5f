/*
 * Returns the ViewModelStore of the HostActivity resolved from the owner's context, tying stored
 * view models to that activity.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextViewModelStoreSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.activityOf(this.scopeOwner.getContext()).getViewModelStore();
   }
}
