/*
 * Returns the default view model factory of the owner's current lifecycle owner, which must be an
 * AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactoryGetter2 extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public OwnerDefaultFactoryGetter2(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      // A null or non-AssemHost owner throws IllegalStateException with the message "Check
      // failed." before the cast below can run.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
   }
}
