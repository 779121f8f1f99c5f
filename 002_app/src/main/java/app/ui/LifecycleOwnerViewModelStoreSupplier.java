/*
 * Returns the ViewModelStore of the current lifecycle owner, which must be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelStoreSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerViewModelStoreSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // A null or non-AssemHost owner throws IllegalStateException with "Check failed." here
      // rather than a ClassCastException at the cast below.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.scopeOwner.getCurrentLifeCycleOwner()).getViewModelStore();
      }
   }
}
