/*
 * Returns the ViewModelStore of the fragment that HostResolver derives from the current lifecycle
 * owner; no AssemHost check is made on that owner.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelStoreGetter extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelStoreGetter(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner()).getViewModelStore();
   }
}
