/*
 * Returns the HostActivity that HostResolver derives from the owner's context, reading the context
 * anew on each invoke rather than at construction.
 */
package app.ui;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextHolderSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public ContextHolderSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      return HostResolver.activityOf(this.scopeOwner.getContext());
   }
}
