/*
 * Returns the ViewModelStore of the fragment HostResolver derives from the current lifecycle
 * owner; the owner's type is not checked here first.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelStoreGetterTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelStoreGetterTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner()).getViewModelStore();
   }
}
