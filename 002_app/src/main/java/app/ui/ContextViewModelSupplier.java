/*
 * Passes the HostActivity resolved from the owner's context to FragmentUtils2.ofActivity with a
 * null second argument and returns its result.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextViewModelSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return FragmentUtils2.ofActivity(HostResolver.activityOf(this.scopeOwner.getContext()), null);
   }
}
