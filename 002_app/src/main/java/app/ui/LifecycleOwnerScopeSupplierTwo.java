/*
 * Returns the AssemblerHost that AbilityLocator finds for the current lifecycle owner, provided
 * that owner is an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerScopeSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerScopeSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // A null or non-AssemHost owner stops here with IllegalStateException ("Check failed."), so
      // the locator is never reached.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         // The owner is fetched again; should this second read not be an AssemHost, null is
         // returned instead of a located host.
         LifecycleOwner currentOwner = this.scopeOwner.getCurrentLifeCycleOwner();
         AssemblerHost result = null;
         if (currentOwner instanceof AssemHost) {
            AssemHost host = (AssemHost)currentOwner;
            if (host != null) {
               result = AbilityLocator.locate(host);
            }
         }

         return result;
      }
   }
}
