/*
 * Returns the ViewModelStore of the owner's current lifecycle owner, so view models are kept in
 * that host's store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public OwnerViewModelStoreGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      // Anything other than an AssemHost, null included, throws IllegalStateException before the
      // cast.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
   }
}
