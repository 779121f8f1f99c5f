/*
 * Resolves the owner's context to a HostActivity and returns FragmentUtils2.ofActivity for it,
 * with null given as the second argument.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextViewModelSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return FragmentUtils2.ofActivity(HostResolver.activityOf(this.scopeOwner.getContext()), null);
   }
}
