/*
 * Gets the fragment for the current lifecycle owner through HostResolver and returns
 * FragmentUtils2.ofFragment applied to it with a null second argument.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return FragmentUtils2.ofFragment(HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner()), null);
   }
}
