/*
 * Returns the default view-model provider factory of the current lifecycle owner, which has to be
 * an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerFactorySupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerFactorySupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // Any owner that is null or not an AssemHost fails here with IllegalStateException, before
      // the cast is attempted.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.scopeOwner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
      }
   }
}
