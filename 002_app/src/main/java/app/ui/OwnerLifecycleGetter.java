/*
 * Returns the owner's current lifecycle owner after checking that it is an AssemHost; null or any
 * other type throws IllegalStateException, and otherwise the same object is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerLifecycleGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public OwnerLifecycleGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      return this.owner.getCurrentLifeCycleOwner();
   }
}
