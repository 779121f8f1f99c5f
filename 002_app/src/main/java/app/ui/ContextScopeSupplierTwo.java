/*
 * Finds the HostActivity for the owner's context via HostResolver and asks that activity's
 * ActivityScopes entry to resolve the activity itself.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextScopeSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextScopeSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      HostActivity activity = HostResolver.activityOf(this.scopeOwner.getContext());
      return ActivityScopes.of(activity).resolve(activity);
   }
}
