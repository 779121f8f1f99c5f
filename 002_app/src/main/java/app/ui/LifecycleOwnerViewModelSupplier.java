/*
 * Resolves the current lifecycle owner to a fragment via HostResolver and returns
 * FragmentUtils2.ofFragment for it, passing null as the second argument.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return FragmentUtils2.ofFragment(HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner()), null);
   }
}
