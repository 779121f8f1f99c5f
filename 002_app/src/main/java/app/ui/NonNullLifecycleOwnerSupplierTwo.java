/*
 * Returns the current lifecycle owner, refusing a null one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public NonNullLifecycleOwnerSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      LifecycleOwner currentOwner = this.scopeOwner.getCurrentLifeCycleOwner();
      // A null owner throws IllegalArgumentException carrying the VMScope.Custom message below; a
      // non-null owner of any type is returned as is.
      if (currentOwner == null) {
         String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
         throw new IllegalArgumentException(message);
      } else {
         return currentOwner;
      }
   }
}
