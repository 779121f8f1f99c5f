/*
 * Gets a lifecycle provider from ProviderUtils for the fragment that ScopeUtils maps from the
 * owner's current lifecycle owner, passing null as the second argument; the fragment is resolved
 * per call.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerProviderGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public LifecycleOwnerProviderGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ProviderUtils.getLifecycleProvider(ScopeUtils.fragmentOf(this.owner.getCurrentLifeCycleOwner()), null);
   }
}
