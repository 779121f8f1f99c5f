/*
 * Gets a provider from ProviderUtils for the activity found from the owner's context, passing null
 * as the second argument and resolving the activity afresh on each call.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProviderGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public ContextViewModelProviderGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ProviderUtils.getProvider(ScopeUtils.activityOf(this.owner.getContext()), null);
   }
}
