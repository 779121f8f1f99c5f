/*
 * Looks up an AssemblerHost for the current lifecycle owner through AbilityLocator, but only when
 * that owner is an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerScopeSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public LifecycleOwnerScopeSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      // Any other owner, null included, fails with IllegalStateException ("Check failed.") before
      // any lookup is attempted.
      boolean isHost = this.scopeOwner.getCurrentLifeCycleOwner() instanceof AssemHost;
      if (!isHost) {
         throw new IllegalStateException("Check failed.");
      } else {
         // The owner is read a second time here; if that read is not an AssemHost, result stays
         // null and null is returned.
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
