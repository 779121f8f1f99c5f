/*
 * Returns the ViewModelStore of the HostActivity that HostResolver finds for the owner's context,
 * so stored view models follow that activity.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextViewModelStoreSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.activityOf(this.scopeOwner.getContext()).getViewModelStore();
   }
}
