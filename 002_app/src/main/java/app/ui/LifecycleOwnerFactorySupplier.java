/*
 * Returns the default view-model provider factory of the current lifecycle owner, which must be an
 * AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerFactorySupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerFactorySupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // The type check runs first, so a null or foreign owner fails with IllegalStateException
      // instead of reaching the cast.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.scopeOwner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
      }
   }
}
