/*
 * Returns the ViewModelStore of the current lifecycle owner, which is required to be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelStoreSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelStoreSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // The owner is type-checked before the cast, so a null or other owner raises
      // IllegalStateException with "Check failed." instead of ClassCastException.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.scopeOwner.getCurrentLifeCycleOwner()).getViewModelStore();
      }
   }
}
