/*
 * Maps the owner's context to a HostActivity through HostResolver, then asks ActivityScopes for
 * that activity to resolve the activity itself, giving an activity-level result.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextScopeSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextScopeSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   @Override
   public Object invoke() {
      HostActivity activity = HostResolver.activityOf(this.scopeOwner.getContext());
      return ActivityScopes.of(activity).resolve(activity);
   }
}
