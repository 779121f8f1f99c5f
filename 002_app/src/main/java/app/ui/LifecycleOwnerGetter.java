/*
 * Returns the fragment that ScopeUtils resolves from the owner's current lifecycle owner; the
 * current owner is read afresh each time this runs.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public LifecycleOwnerGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ScopeUtils.fragmentOf(this.owner.getCurrentLifeCycleOwner());
   }
}
