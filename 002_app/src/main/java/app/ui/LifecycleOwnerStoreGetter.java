/*
 * Returns the ViewModelStore of the fragment that ScopeUtils maps from the owner's current
 * lifecycle owner, so that fragment's store is used; it is looked up again per call.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerStoreGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public LifecycleOwnerStoreGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ScopeUtils.fragmentOf(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
   }
}
